package com.hw.hwadssdk;

/**
 * Implemented by the game and handed in through ElbeBexInterface.setElbeBexInterstitialListener.
 */
public interface ElbeBexInterstitialListener {
    void onInterstitialLoaded();

    void onInterstitialShown();

    void onInterstitialClicked();

    /**
     * @param isFborAdmob true when the ad came from Google or Facebook
     */
    void onInterstitialDismissed(boolean isFborAdmob);

    /**
     * Heard on each failed interstitial load, including each timed retry.
     */
    void onInterstitialFailed();
}
