// Stand-in for the vangiex AdMob helper (an ad service, not rebuilt): no ad network is
// reachable here, so the ad fails to load at once and show() shows nothing.
package com.vangiex.admob;

import android.content.Context;

import com.vangiex.admob.adlistener.CustomAction;

import java.util.concurrent.ExecutionException;

public class Interstitial {
    public Interstitial(Context context, String adUnitId, CustomAction action, boolean option)
            throws ExecutionException, InterruptedException {
        action.onAdFailedToLoad();
    }

    public void show() {
    }
}
