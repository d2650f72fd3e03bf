/*
 * Shared by the AppLovin MAX ad stand-ins: a load is filled by AppLovinSdk.fillNetwork, and every
 * listener call is made on the main looper, as the real SDK does.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.function.Consumer;

final class Fill {
    /**
     * Every filled ad carries this fixed revenue; the SDK reports each ad's own.
     */
    static final double REVENUE = 0.002;

    private Fill() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Hands a filled ad to filled, then reports onAdLoaded; an empty ad unit id or no fill fails. */
    static void load(String adUnitId, MaxAdFormat format, MaxAdListener listener, Consumer<MaxAd> filled) {
        String network = AppLovinSdk.fillNetwork;
        post(() -> {
            if (TextUtils.isEmpty(adUnitId) || network == null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL));
                return;
            }
            MaxAd ad = new MaxAd(network, REVENUE, adUnitId, format);
            filled.accept(ad);
            listener.onAdLoaded(ad);
        });
    }
}
