/*
 * Runs the first screen of a chain of ad-carrying screens: it shows a banner and preloads an AdMob
 * interstitial, and its two click handlers open BActivity and then show an interstitial. Two
 * interstitial objects, mInterstitialAd and the library wrapper admob, share the admobAvailable
 * flag. When either one fails to load, the flag is cleared, and from then on both handlers show a
 * StartApp ad instead. onCreate must build mInterstitialAd through admobInterAd before loadAdmobAd
 * runs, because loadAdmobAd reads that field.
 */
package com.Elvano.ADs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.Elvano.scrach_on_girls.Ads_Static_Data;
import com.Elvano.scrach_on_girls.Logger;
import com.Elvano.scrach_on_girls.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.vangiex.admob.Interstitial;
import com.vangiex.admob.adlistener.CustomAction;

import java.util.concurrent.ExecutionException;

public class AActivity extends Activity
{
	/**
	 * Library-wrapped interstitial that only next() shows; it stays unassigned if its constructor
	 * throws one of the exceptions caught in onCreate.
	 */
	Interstitial admob;
	/**
	 * Starts true and is only ever set to false, by a load failure of either interstitial, so once
	 * it drops the StartApp fallback is used for the rest of this activity's life.
	 */
	private boolean admobAvailable = true;
	InterstitialAd mInterstitialAd;

	/**
	 * Builds a fresh, unloaded interstitial, stores it in mInterstitialAd and also returns it; it
	 * does not request an ad, so a later loadAdmobAd call is needed before isLoaded can become
	 * true.
	 */
	private InterstitialAd admobInterAd() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL_1);
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				// Requests the next ad as soon as one is closed, so a later showinterstitial call
				// on this same object can find it loaded.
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

	/**
	 * Uses whatever object mInterstitialAd holds right now; after admobInterAd has replaced it,
	 * this loads the new instance.
	 */
	private void loadAdmobAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * If no ad has finished loading, this closes the activity instead of showing anything, so the
	 * user is not left on this screen without an ad.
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
		setContentView(R.layout.activity_a);
		// The assignment repeats what admobInterAd already did to the field; loadAdmobAd must come
		// after it.
		mInterstitialAd = admobInterAd();
		loadAdmobAd();
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);


		try {
			// A load failure reported through AdStatusListener clears admobAvailable in the same
			// way the AdListener above does.
			admob = new Interstitial(this, Ads_Static_Data.ADMOB_INTERSTITIAL_1, new AdStatusListener(), false);
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Starts BActivity first and only then shows an ad from this activity. Which ad appears
	 * depends on admobAvailable, checked at click time.
	 */
	public void next(View v){
		Intent i = new Intent(AActivity.this, BActivity.class);
		startActivity(i);

		if(!admobAvailable){
			StartAppAd.showAd(this);

		}else
		admob.show();

	}
	/**
	 * Same navigation as next(), but it uses mInterstitialAd. After a show attempt it swaps in a
	 * new interstitial that no code here loads, so the next click finds it unloaded and ends up in
	 * finish().
	 */
	public void nextt(View v){
		Intent i = new Intent(AActivity.this, BActivity.class);
		startActivity(i);

		if(!admobAvailable){
			StartAppAd.showAd(this);

		}else {
			showinterstitial();
			admobInterAd();
		}

	}

	@Override
	public View onCreateView(View parent, String name, Context context,
							 AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			// Consumes the exit item by returning true and takes no further action.
			case R.id.action_exit:
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Only the failure callback has an effect: it clears admobAvailable. The load callback just
	 * logs, and the others are empty.
	 */
	private class AdStatusListener implements CustomAction {
		@Override
		public void onAdLoaded() {
			Logger.Print("Jo bhai ads load thai gai have aav vi pade");
		}

		@Override
		public void onAdFailedToLoad() {
			admobAvailable = false;

		}

		@Override
		public void onAdLeftApplication() {

		}

		@Override
		public void onAdClosed() {

		}

		@Override
		public void onAdOpened() {

		}
	}
}
