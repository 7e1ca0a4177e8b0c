/*
 * Shows the x-ray result screen from its layout alone and reads nothing from the intent that
 * started it.
 */
package com.Elvano.scrach_on_girls;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Xray_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xray);
    }
}
