/*
 * Shows the page at Ads_Static_Data.Policy_link in a fullscreen WebView with JavaScript enabled.
 * PolicyWebViewClient keeps http and https navigation inside the WebView and hands other schemes
 * to the system as ACTION_VIEW intents. It also reports load errors as a toast.
 */
package com.Elvano.scrach_on_girls;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class WebActivity extends AppCompatActivity {

    private WebView webPrivacyPolicy;

    @Override
    public void onBackPressed() {
        // Back always closes the screen instead of walking back through the WebView's history.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, since window features cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);

        webPrivacyPolicy = findViewById(R.id.webview);
        WebSettings webSettings = webPrivacyPolicy.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webPrivacyPolicy.setWebViewClient(new PolicyWebViewClient(WebActivity.this));
        webPrivacyPolicy.loadUrl(Ads_Static_Data.Policy_link);
    }

    class PolicyWebViewClient extends WebViewClient {
        final WebActivity activity;

        PolicyWebViewClient(WebActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load web URLs itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            // Otherwise allow the OS to handle it
            else {
                // Schemes such as mailto or tel go to whatever app handles them. If none exists,
                // the exception is ignored, and returning true still stops the WebView from
                // loading the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
        }
    }
}
