// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): showing an ad shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    /**
     * Shows nothing here, unlike the SDK, which displays an ad.
     */
    public static void showAd(Context context) {
    }
}
