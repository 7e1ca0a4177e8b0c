/*
 * Second screen of the chain: it shows a banner and preloads an interstitial, and its button
 * handler opens CActivity and then shows either that interstitial or a StartApp ad. The
 * admobAvailable flag decides which, and it is cleared for good on the first AdMob load failure.
 * admobInterAd has to run before loadAdmobAd, which reads mInterstitialAd.
 */
package com.Elvano.ADs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.Elvano.scrach_on_girls.Ads_Static_Data;
import com.Elvano.scrach_on_girls.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class BActivity extends Activity
{
	private boolean admobAvailable = true;
	InterstitialAd mInterstitialAd;

	/**
	 * Replaces mInterstitialAd with a new, unloaded instance whose listener reloads after each
	 * close and clears admobAvailable on failure.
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
	 * If the ad is not ready yet, this finishes the activity, so it drops out of the back stack
	 * behind CActivity.
	 */
	public void showinterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_b);
		mInterstitialAd = admobInterAd();
		loadAdmobAd();
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	/**
	 * The next screen is started before the ad is shown. After the show attempt a new interstitial
	 * replaces the current one without being loaded, so a repeat click reaches finish().
	 */
	public void nexttt(View v){
		Intent i = new Intent(BActivity.this, CActivity.class);
		startActivity(i);

		if(!admobAvailable){
			StartAppAd.showAd(this);

		}else {
			showinterstitial();
			admobInterAd();
		}
	}
}
