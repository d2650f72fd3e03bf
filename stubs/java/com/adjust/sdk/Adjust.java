/*
 * Stand-in for the Adjust SDK (an ad-attribution service that can't be had here). Events are not
 * sent: each one is written to the log under the tag "Adjust", and the config's listeners hear of
 * it on the main looper. An event with an empty token, or one before onCreate, is refused.
 */
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";

    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "onCreate: " + adjustConfig.appToken + " " + adjustConfig.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        AdjustConfig current = config;
        if (current == null || TextUtils.isEmpty(event.eventToken)) {
            Log.e(TAG, "trackEvent refused: " + event);
            if (current != null && current.onEventTrackingFailedListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> current.onEventTrackingFailedListener
                        .onFinishedEventTrackingFailed(new AdjustEventFailure(event.eventToken)));
            }
            return;
        }
        Log.i(TAG, "trackEvent: " + event);
        if (current.onEventTrackingSucceededListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.onEventTrackingSucceededListener
                    .onFinishedEventTrackingSucceeded(new AdjustEventSuccess(event.eventToken)));
        }
    }

    /**
     * Only logs here; Adjust's own onResume and onPause drive its session tracking.
     */
    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }
}
