/* Stand-in for the configuration that the AppLovin SDK hands its initialisation listener. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
