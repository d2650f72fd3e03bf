/* Stand-in for AppLovin MAX's interstitial: showing a ready ad displays it, then the user closes it. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd<MaxAdListener> {
    /**
     * The activity is ignored here; the SDK shows the ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    @Override
    void play(MaxAdListener listener, MaxAd ad) {
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
