/*
 * Exercises the scan flow under Robolectric. Home asks for the camera permission when it is
 * missing; once it is granted, home and the category tiles open the camera for request code 2.
 * They then pass the picture to Running_Activity as encoded bytes under "image", scaled to 300
 * pixels wide with its aspect kept. A touch there starts a bar sweep and a media player, and when
 * both end it opens Xray_Activity and finishes. Every media source is given a 6 s length, so that
 * end is reached by idling the main looper.
 */
package com.Elvano.scrach_on_girls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Grants at application level, so activities set up afterwards see the camera allowed; tests
     * that skip this run with it denied.
     */
    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.CAMERA);
    }

    /** Asserts that the camera was opened for result 2 and hands it {@code data}; returns the started scan. */
    private static Intent takePicture(Activity activity, Intent data) {
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(2, camera.requestCode);
        shadowOf(activity).getNextStartedActivity(); // the camera itself
        // A null data is delivered as RESULT_CANCELED, as a camera closed without a picture
        // reports.
        shadowOf(activity).receiveResult(camera.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        // The camera's own start was drained just above, so this is whatever the result started:
        // the scan, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static byte[] png(int width, int height) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Compressed to PNG, which is lossless and ignores the quality of 100; only the size
        // matters to the scaling checks.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private static Bitmap scanned(Intent scan) {
        assertEquals(Running_Activity.class.getName(), scan.getComponent().getClassName());
        // The picture travels as encoded bytes rather than a Bitmap extra and is decoded back here
        // to read its size.
        byte[] png = scan.getByteArrayExtra("image");
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    public void homeAsksForTheCameraWhenNotGranted() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_start).performClick();
        // The permission request uses code 1, apart from the camera's code 2.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void homeScansTheCameraThumbnailAtWidth300() {
        grantCamera();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_start).performClick();
        // A 600x400 thumbnail under "data": width 300 is a factor of 0.5, so the height must be
        // 400 × 0.5 = 200.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        Bitmap picture = scanned(takePicture(activity, data));
        assertEquals(300, picture.getWidth());
        assertEquals(200, picture.getHeight());
    }

    @Test
    public void homeStaysWhenTheCameraIsCancelled() {
        grantCamera();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_start).performClick();
        assertNull(takePicture(activity, null));
    }

    @Test
    public void categoryTilesScanAPictureFromItsUri() {
        grantCamera();
        CategoriesActivity_Kesha activity = Robolectric.setupActivity(CategoriesActivity_Kesha.class);
        Uri uri = Uri.parse("content://pictures/1");
        for (int tile : new int[] {R.id.ll_1, R.id.ll_2}) {
            // Registered again on each pass, because the same Uri is read once per tile and a
            // stream can be consumed only once.
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(400, 800)));
            activity.findViewById(tile).performClick();
            Bitmap picture = scanned(takePicture(activity, new Intent().setData(uri)));
            // A 400x800 picture scaled to width 300 is a factor of 0.75, giving 800 × 0.75 = 600
            // high.
            assertEquals(300, picture.getWidth());
            assertEquals(600, picture.getHeight());
        }
    }

    @Test
    public void categoriesBackReturnsToTheLauncher() {
        CategoriesActivity_Kesha activity = Robolectric.setupActivity(CategoriesActivity_Kesha.class);
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(Ads_Launch_Activity.class.getName(), back.getComponent().getClassName());
        // Compared with ==, so CLEAR_TOP must be the only flag; it returns to a launcher already
        // in the task by closing the screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    private static Running_Activity scan() {
        // Every media source reports a 6000 ms length and no preparation delay, so playback
        // completes once the looper has idled 6 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Running_Activity.class)
                .putExtra("image", png(300, 200));
        return Robolectric.buildActivity(Running_Activity.class, intent).setup().get();
    }

    @Test
    public void scanSweepsThePictureThenOpensTheXray() {
        Running_Activity activity = scan();
        ImageView picture = activity.findViewById(R.id.pick_img);
        assertEquals(300, picture.getDrawable().getIntrinsicWidth());
        View bar = activity.findViewById(R.id.animation);

        // A single ACTION_DOWN on the picture is enough to start the scan.
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Animation sweep = bar.getAnimation();
        // 3000 ms out plus one reversed repeat back gives 6000 ms, the same length the media
        // player was given.
        assertEquals(3000, sweep.getDuration());
        assertEquals(1, sweep.getRepeatCount());
        assertEquals(Animation.REVERSE, sweep.getRepeatMode());
        shadowOf(Looper.getMainLooper()).runOneTask(); // the sweep's first frame
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Six seconds covers both sweep and playback. After it the bar is gone, the player is
        // released (END), the x-ray screen has started and this one is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
        assertEquals(Xray_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanBackIconCloses() {
        Running_Activity activity = scan();
        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void xrayShowsItsImage() {
        Xray_Activity activity = Robolectric.setupActivity(Xray_Activity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's root is the content frame's first child and must be an ImageView with a
        // drawable, or the cast or the assertion fails.
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
    }
}
