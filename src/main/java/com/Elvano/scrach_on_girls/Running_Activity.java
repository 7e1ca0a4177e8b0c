/*
 * Displays the received image and, on touch, plays a sound and a scanning overlay, then opens
 * Xray_Activity with an ad. onResume creates the MediaPlayer and decodes the "image" bytes from
 * the starting Intent. The slide animation's start plays the sound. Its end releases the player,
 * starts Xray_Activity, shows the interstitial or the StartApp fallback, and finishes.
 */
package com.Elvano.scrach_on_girls;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.vangiex.admob.Interstitial;
import com.vangiex.admob.adlistener.CustomAction;

import java.util.concurrent.ExecutionException;

public class Running_Activity extends AppCompatActivity implements  View.OnTouchListener, Animation.AnimationListener {

    ImageView pickImageView;
    ImageView animationView;
    MediaPlayer mediaPlayer;
    TranslateAnimation slideAnimation;
    private LinearLayout rootLayout;

    private NativeAdsManager manager;
    /**
     * A constructor exception or RunningAdListener.onAdFailedToLoad clears it. It picks the ad
     * that onAnimationEnd shows.
     */
    private boolean adLoaded = true;

    Interstitial ad;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.running_activity);


        try {
            ad = new Interstitial(Running_Activity.this, Ads_Static_Data.ADMOB_INTERSTITIAL_1, new RunningAdListener(), false);
        } catch (ExecutionException e) {
            e.printStackTrace();
            adLoaded = false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            adLoaded = false;
        }

        ImageView backButton=findViewById(R.id.ic_back);
        backButton.setOnClickListener(new Running_Activity.BackClickListener(Running_Activity.this));
        pickImageView=findViewById(R.id.pick_img);
        animationView=findViewById(R.id.animation);
        pickImageView.setOnTouchListener(this);

    }




    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    class BackClickListener implements View.OnClickListener {
        final Running_Activity activity;

        BackClickListener(Running_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Created only when absent, so repeated resumes reuse one player.
        if (mediaPlayer == null) mediaPlayer= MediaPlayer.create(this,R.raw.imagescanner);

        animationView.setBackgroundResource(R.drawable.image_animation);
        Intent i=getIntent();
        // Expects the PNG bytes stored under "image" by the camera screens, and decodes them again
        // on each resume.
        byte[] bs=i.getByteArrayExtra("image");
        pickImageView.setImageBitmap(BitmapFactory.decodeByteArray(bs, 0, bs.length));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        animationView.setVisibility(View.VISIBLE);
        // Offsets come from the image's bounds: top 100 and bottom 700 give a slide from 98 to
        // 650. Returning false leaves the event unconsumed.
        slideImage(pickImageView.getTop()-2,pickImageView.getBottom()-50);
        return false;
    }
    public void slideImage(float fromY,float toY){
        slideAnimation =
                new TranslateAnimation(0, 0, fromY, toY);
        // One REVERSE repeat gives a pass down and a pass back, 3000 ms each. onAnimationEnd fires
        // only after the return pass.
        slideAnimation.setRepeatCount(1);
        slideAnimation.setRepeatMode(Animation.REVERSE);
        slideAnimation.setDuration(3000);
        animationView.startAnimation(slideAnimation);

        // Setting the listener after startAnimation still catches the start, since animations
        // begin on the next drawn frame.
        slideAnimation.setAnimationListener(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        StartAppAd.showAd(getApplicationContext());
        mediaPlayer.start();

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Releases the player created in onResume. The activity finishes below.
        mediaPlayer.stop();
        mediaPlayer.release();
        animationView.setVisibility(View.GONE);

        Intent i=new Intent(this,Xray_Activity.class);
        startActivity(i);


        if (!adLoaded){
            StartAppAd.showAd(Running_Activity.this);
        }
        else {
            ad.show();
        }


        // Finishing drops this screen, so Back from Xray_Activity does not return to the scan.
        finish();



    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    /**
     * Logs the failure and clears adLoaded so onAnimationEnd shows StartAppAd instead.
     */
    private class RunningAdListener implements CustomAction {

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad() {
            Log.e("Running activity ni ad", "Ad failed to load! error code: " );
            adLoaded = false;

        }

        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdLeftApplication() {

        }

        @Override
        public void onAdClosed() {

        }
    }
}
