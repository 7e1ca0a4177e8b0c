/*
 * Writes the string to standard output with a trailing newline.
 */
package com.Elvano.scrach_on_girls;

public class Logger {
    public static void Print(String param){
        System.out.println(param);
    }
}
