/*
 * Shared by the AppLovin MAX interstitial and rewarded stand-ins: an ad is ready from a filled load
 * until it is shown, and showing it plays it to its listener on the main looper.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd<L extends MaxAdListener> {
    private final String adUnitId;
    private final MaxAdFormat format;
    private L listener;
    private MaxAd readyAd;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Fill.load(adUnitId, format, listener, ad -> readyAd = ad);
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void showAd() {
        MaxAd ad = readyAd;
        if (ad == null) {
            return;
        }
        readyAd = null;
        L shownTo = listener;
        Fill.post(() -> play(shownTo, ad));
    }

    /** What the user sees and does, from the display to the close. */
    abstract void play(L listener, MaxAd ad);
}
