// Stand-in for the vangiex AdMob helper (an ad service, not rebuilt): what an interstitial reports to.
package com.vangiex.admob.adlistener;

public interface CustomAction {
    void onAdLoaded();

    void onAdFailedToLoad();

    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();
}
