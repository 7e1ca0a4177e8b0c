/*
 * Checks the policy screen. It loads Ads_Static_Data.Policy_link full screen with JavaScript on
 * and lets http and https links load inside the WebView. Other schemes such as mailto go to the
 * system as ACTION_VIEW. A load error's description is shown in a toast, and back closes the
 * screen.
 */
package com.Elvano.scrach_on_girls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void policyLoadsFullScreenWithJavaScript() {
        WebActivity activity = Robolectric.setupActivity(WebActivity.class);
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(Ads_Static_Data.Policy_link, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Tested by mask, since the window may carry other flags as well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void webLinksStayInsideOthersGoToTheSystem() {
        WebActivity activity = Robolectric.setupActivity(WebActivity.class);
        WebView web = activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // false lets the WebView load the link itself; true means the client took it over, here by
        // starting the viewing activity read just below.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://policy.example/a"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://policy.example/b"));
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:studio@policy.example"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("mailto:studio@policy.example", view.getDataString());
    }

    @Test
    public void loadErrorIsToldAndBackCloses() {
        WebActivity activity = Robolectric.setupActivity(WebActivity.class);
        WebView web = activity.findViewById(R.id.webview);
        // Calls the client's error callback directly in its int-code form; the description passed
        // is exactly what the toast must show.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP,
                "net::ERR_NAME_NOT_RESOLVED", Ads_Static_Data.Policy_link);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
