/*
 * Category screen with two entries that both show an ad and then open the camera. On Android 6.0
 * and later they first request the camera permission if it is not yet granted. onCreate builds the
 * Interstitial; a constructor exception or a later load failure clears adLoaded, and the clicks
 * then use a StartApp ad instead. The camera result returns in onActivityResult. It is scaled to
 * 300 pixels wide, PNG-encoded and sent to Running_Activity as the "image" byte-array extra.
 */
package com.Elvano.scrach_on_girls;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.vangiex.admob.Interstitial;
import com.vangiex.admob.adlistener.CustomAction;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import static android.Manifest.permission.CAMERA;

public class CategoriesActivity_Kesha extends AppCompatActivity{

    private InterstitialAd mInterstitialAd;

    private LinearLayout adView;
    private RelativeLayout ll_1, ll_2;
    private Dialog dialog;

    /**
     * Starts true, so clicks try the interstitial first. A constructor exception in onCreate or
     * AdStatusListener.onAdFailedToLoad sets it false, and nothing here sets it back.
     */
    private boolean adLoaded = true;
    private LinearLayout nativeAdContainer;
    int adCount, facebookAdCount;
    Interstitial admob_ads;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_layout);
        try {
            // Either checked exception from the constructor counts as a failed load.
            admob_ads = new Interstitial(CategoriesActivity_Kesha.this, Ads_Static_Data.ADMOB_INTERSTITIAL_1, new AdStatusListener(), false);
        } catch (ExecutionException e) {
            e.printStackTrace();
            adLoaded = false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            adLoaded = false;
        }
        Categories();
    }


    private void Categories() {
        ll_1 = findViewById(R.id.ll_1);
        ll_1.setOnClickListener(new FirstCategoryClickListener());
        ll_2 = findViewById(R.id.ll_2);
        ll_2.setOnClickListener(new SecondCategoryClickListener());


        dialog = new Dialog(CategoriesActivity_Kesha.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        Intent a = new Intent(CategoriesActivity_Kesha.this, Ads_Launch_Activity.class);
        // CLEAR_TOP removes any activities above an existing Ads_Launch_Activity in the task
        // instead of stacking a new copy.
        a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(a);
        admob_ads.show();
    }


    /**
     * Keeps the aspect ratio. For a 600x400 bitmap and width 300, height is (int)(300*400/600) =
     * 200. Float math avoids integer division, and the cast truncates toward zero.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth) {

        float x = bitmap.getWidth();
        float y = bitmap.getHeight();

        return Bitmap.createScaledBitmap(bitmap, wantedWidth, (int)(wantedWidth * y / x), true);

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Content-URI path: the result is read through the ContentResolver, decoded and scaled.
        // Any exception, including a null intent or a missing URI, is swallowed, and the thumbnail
        // path below still runs.
        try {

            InputStream stream = getContentResolver().openInputStream(data.getData());
            Bitmap mBitmap = BitmapFactory.decodeStream(stream);
            stream.close();

            mBitmap = scaleBitmap(mBitmap,300);
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
            byte[] bv = bs.toByteArray();
            Intent in = new Intent(CategoriesActivity_Kesha.this, Running_Activity.class);
            // Recycled only after compress has copied the pixels into bv, and the bitmap is not
            // touched afterwards.
            mBitmap.recycle();
            in.putExtra("image", bv);
            startActivity(in);
        } catch (Exception e) {
        }


        // ACTION_IMAGE_CAPTURE without an output URI returns a small Bitmap under the "data"
        // extra. Missing extras throw and are swallowed.
        try {

            Bitmap mBitmap = (Bitmap) data.getExtras().get("data");  // get bitmap from camera
            mBitmap = scaleBitmap(mBitmap,300); // Resize bitmap

            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
            byte[] bv = bs.toByteArray();

            Intent in = new Intent(CategoriesActivity_Kesha.this, Running_Activity.class);
            mBitmap.recycle();
            in.putExtra("image", bv);
            startActivity(in);
        } catch (Exception e) {
        }

    }




    //    CHECKING IF USE ALLOWED CAMERA PERMISSION

    class FirstCategoryClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {

            // StartAppAd is the fallback once the interstitial has failed. The ad shows before the
            // camera step either way.
            if (!adLoaded){
                StartAppAd.showAd(CategoriesActivity_Kesha.this);
            }
            else {
                admob_ads.show();
            }
            // Before Android 6.0, CAMERA is granted at install, so the capture starts at once.
            // onActivityResult does not check request code 2 or the resultCode.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // camera intent without permission because app automatical get in no permission needed from device
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(i, 2);
            } else if (checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED) { // CHECK IF WE ALREADY HAVE CAMERA PERMISSION

                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(i, 2);

            } else if (checkSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {CAMERA};
                // Request code 1. No permission-result handler appears in this class, so the
                // camera opens on the next click after the grant.
                requestPermissions(permissions, 1);
            }
        }
    }

    //    CHECKING IF USE ALLOWED CAMERA PERMISSION

    class SecondCategoryClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {

            // Same flow as FirstCategoryClickListener.
            if (!adLoaded){
                StartAppAd.showAd(CategoriesActivity_Kesha.this);
            }
            else {
                admob_ads.show();
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(i, 2);
            } else if (checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED) {

                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(i, 2);

            } else if (checkSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {CAMERA};
                requestPermissions(permissions, 1);
            }
        }
    }

    /**
     * Only the failure callback acts: it clears adLoaded so later clicks show StartAppAd.
     */
    private class AdStatusListener implements CustomAction {

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad() {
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
