/*
 * Home screen whose start button opens the camera, requesting the camera permission first on
 * Android 6.0 and later when needed. The result comes back in onActivityResult and is scaled to
 * 300 pixels wide. It is then PNG-encoded and passed to Running_Activity under the "image" extra.
 */
package com.Elvano.scrach_on_girls;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import static android.Manifest.permission.CAMERA;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so the contents are shared by every MainActivity instance and last for the whole
     * process.
     */
    public static ArrayList<String> firstList = new ArrayList<>();
    public static ArrayList<String> secondList = new ArrayList<>();
    public static ArrayList<String> thirdList = new ArrayList<>();


    private LinearLayout middleLayout;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private LinearLayout routLayout;

    private int counter=0;
    private boolean isBusy=false;
    private boolean isPaused=false;
    static SharedPreferences preferences;
    static SharedPreferences.Editor preferencesEditor;
    int selectedIndex=0;

    ImageView share_btn,start_btn;
    boolean isSaved=false;
    AlphaAnimation fadeAnimation;
    GridView gridView;
    String imagePath;


    private long lastTimestamp=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeactivity);
        start_btn=findViewById(R.id.btn_start);
        share_btn=findViewById(R.id.btn_share);
        // Fades from alpha 0 to 1 over 1000 ms.
        fadeAnimation =new AlphaAnimation(0.0f,1.0f);
        fadeAnimation.setDuration(1000);
        routLayout=findViewById(R.id.rout);

        // The listener holds an explicit MainActivity reference and calls the camera and
        // permission methods through it.
        start_btn.setOnClickListener(new CameraClickListener(MainActivity.this));



    }


    /**
     * For 1200x1600 at width 300, height is (int)(300*1600/1200) = 400.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth) {

        float x = bitmap.getWidth();
        float y = bitmap.getHeight();

        return Bitmap.createScaledBitmap(bitmap, wantedWidth, (int)(wantedWidth * y / x), true);

    }

    class CameraClickListener implements OnClickListener {
        final MainActivity activity;

        CameraClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            // Pre-6.0 devices grant CAMERA at install, so the capture intent starts directly with
            // request code 2, which onActivityResult never checks.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                activity.startActivityForResult(i, 2);
            } else if (activity.checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED) {

                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                activity.startActivityForResult(i, 2);

            } else if (activity.checkSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {CAMERA};
                // Request code 1. With no result handler here, granting does not open the camera;
                // the next click does.
                activity.requestPermissions(permissions, 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Content-URI result first. Any failure, including a null intent, is swallowed, and the
        // thumbnail path below still runs.
        try {

            InputStream stream = getContentResolver().openInputStream(data.getData());
            Bitmap mBitmap = BitmapFactory.decodeStream(stream);
            stream.close();


            mBitmap = scaleBitmap(mBitmap,300);
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
            byte[] bv = bs.toByteArray();
            Intent in = new Intent(MainActivity.this, Running_Activity.class);
            // Recycled after compress has written the pixels into bv.
            mBitmap.recycle();
            in.putExtra("image", bv);
            startActivity(in);
        } catch (Exception e) {
        }


        // A capture without an output URI delivers a small thumbnail Bitmap under "data".
        try {

            Bitmap mBitmap = (Bitmap) data.getExtras().get("data");
            mBitmap = scaleBitmap(mBitmap,300);

            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
            byte[] bv = bs.toByteArray();

            Intent in = new Intent(MainActivity.this, Running_Activity.class);
            mBitmap.recycle();
            in.putExtra("image", bv);
            startActivity(in);
        } catch (Exception e) {
        }

    }
}
