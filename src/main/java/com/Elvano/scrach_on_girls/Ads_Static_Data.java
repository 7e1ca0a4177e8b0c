/*
 * Static settings shared by the activities: whether ads are on, the interstitial unit id given to
 * every Interstitial, the StartApp id, a developer name, and the policy page WebActivity loads.
 */
package com.Elvano.scrach_on_girls;

public class Ads_Static_Data {


    //ADS
    public static boolean is_Ads_Active          = true;


    //ADMOB
    public static String ADMOB_INTERSTITIAL_1 = " ";

    //START APP
    public static String Startapp_ad = "YOUR_STARTAPP_APP_ID";

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    public static String DEVELOPER_ID                   = "Sample Studio";
    public static String Policy_link                    = "https://policy.example/privacy-policy.html?m=1";


}
