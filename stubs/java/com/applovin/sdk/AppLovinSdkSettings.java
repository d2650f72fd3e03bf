/* Stand-in for the AppLovin SDK's settings: it only logs what it is given. */
package com.applovin.sdk;

import android.util.Log;

public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verboseLogging) {
        Log.i("AppLovinSdk", "setVerboseLogging: " + verboseLogging);
    }
}
