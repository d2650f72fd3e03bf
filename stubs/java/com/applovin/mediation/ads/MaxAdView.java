/*
 * Stand-in for AppLovin MAX's banner view: a plain grey strip where the ad would be drawn. A load
 * that fills while the view is shown also displays the ad.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.DKGRAY);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdViewAdListener loadedTo = listener;
        Fill.load(adUnitId, MaxAdFormat.BANNER, loadedTo, ad -> {
            if (isShown()) {
                Fill.post(() -> loadedTo.onAdDisplayed(ad));
            }
        });
    }

    /**
     * Only logs; the banner never reloads, unlike the SDK's auto-refresh.
     */
    public void startAutoRefresh() {
        Log.i("MaxAdView", "startAutoRefresh: " + adUnitId);
    }

    public void stopAutoRefresh() {
        Log.i("MaxAdView", "stopAutoRefresh: " + adUnitId);
    }
}
