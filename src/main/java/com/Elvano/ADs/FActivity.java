/*
 * Sixth screen: it shows a banner, preloads an interstitial, and moves on to GActivity ten seconds
 * after onCreate without user input. A Handler-posted Runnable checks backPressed first, so
 * pressing Back before the delay ends cancels the move. Otherwise it starts GActivity and shows
 * the AdMob interstitial, or a StartApp ad once a failed AdMob load has cleared admobAvailable.
 */
package com.Elvano.ADs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.Elvano.scrach_on_girls.Ads_Static_Data;
import com.Elvano.scrach_on_girls.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class FActivity extends Activity {
    private Handler delayHandler;
    /**
     * Set by onBackPressed and checked by the delayed Runnable; it is never cleared.
     */
    private boolean backPressed;

    InterstitialAd mInterstitialAd;
    private boolean admobAvailable = true;

    /**
     * Creates an unloaded interstitial and stores it in the field; its listener reloads it after
     * each close and, on a load failure, switches this screen to the StartApp fallback.
     */
    private InterstitialAd admobInterAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL_1);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                loadAdmobAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                admobAvailable = false;
            }

            @Override
            public void onAdLoaded() {
                Log.e("Admob ad", "adloaded");
            }

            public void onAdOpened() {
            }
        });

        return mInterstitialAd;
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Finishes the screen if no AdMob ad is ready, instead of showing one.
     */
    public void showinterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Setting the flag before super.onBackPressed closes the screen lets a Runnable that is
        // still pending skip the navigation.
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f);
        mInterstitialAd = admobInterAd();
        loadAdmobAd();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Created in onCreate on the main thread; the Runnable posted below fires 10000 ms later
        // on the same thread.
        delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without this check, GActivity would still open after the user had already left
                // with Back.
                if (backPressed) return;
                Intent intent = new Intent(FActivity.this, GActivity.class);
                startActivity(intent);
                if (!admobAvailable) {
                    Bhavik();
                } else {
                    showinterstitial();
                    // After the show attempt, a new interstitial takes the field's place, but it
                    // is never loaded here.
                    admobInterAd();
                }


            }
        },10000);
    }
    /**
     * Private StartApp fallback, called only when admobAvailable is false.
     */
    private void Bhavik()
    {
        StartAppAd.showAd(this);
    }

}
