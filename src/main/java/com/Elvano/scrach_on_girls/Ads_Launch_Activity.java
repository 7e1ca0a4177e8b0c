/*
 * Launch screen with three ways on: the chain of ad screens starting at AActivity, the home screen
 * MainActivity, and the policy page in WebActivity. Each opens on a click, and this screen is
 * never finished, so it stays beneath whatever it opened.
 */
package com.Elvano.scrach_on_girls;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.Elvano.ADs.AActivity;

public class Ads_Launch_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
    }

    /**
     * Public, void and taking the clicked View, which is the form a layout's android:onClick can
     * name; home and policy have the same form.
     */
    public void start(View v) {
        startActivity(new Intent(Ads_Launch_Activity.this, AActivity.class));
    }

    public void home(View v) {
        startActivity(new Intent(Ads_Launch_Activity.this, MainActivity.class));
    }

    public void policy(View v) {
        startActivity(new Intent(Ads_Launch_Activity.this, WebActivity.class));
    }
}
