/*
 * Stand-in for the AppLovin MAX SDK (an ad service that can't be had here), with only what the SDK
 * calls. Initialisation reports back on the main looper; the ad classes fill from fillNetwork.
 */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {
    /** The network that fills the next ads; null means no fill. Only tests set it. */
    public static String fillNetwork = "AppLovin";

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /**
     * Only logs; the SDK opens its mediation debugger screen instead.
     */
    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "showMediationDebugger");
    }

    public void setMediationProvider(String mediationProvider) {
        Log.i("AppLovinSdk", "setMediationProvider: " + mediationProvider);
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
