/*
 * Checks what each HwAnalytics call and the activity's lifecycle send to Adjust and Firebase,
 * reading both back from the log after startCached has set the tokens important, purchase,
 * monetize and showclose. Clearing ShadowLog after the start keeps the start-up events out of the
 * lists compared.
 */
package com.hw.hwadssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Jobs 6 (without the server), 7 and 8. */
public class AnalyticsTest extends SdkTestBase {
    @Test
    public void purchaseTracksPurchaseSubscriptionAndRevenueOnlyForAPurchasePath() {
        startCached("no");
        ShadowLog.clear();

        ElbeBexInterface.HwAnalyticsPurchase("Shop", "gems", "4.99");
        // A purchase path other than HwPurchase tracks nothing.
        assertEquals(Collections.emptyList(), adjustEvents());

        ElbeBexInterface.HwAnalyticsPurchase("HwPurchase", "gems", "4.99");
        // HwPurchase sends three events in this order, and from this call HwScription goes out
        // with an empty value.
        assertEquals(Arrays.asList(
                "token=important callbackParameters={HwPurchase=4.99}",
                "token=important callbackParameters={HwScription=}",
                "token=purchase callbackParameters={HWPurchase=4.99} revenue=4.99 USD"), adjustEvents());
    }

    @Test
    public void analyticsCallsTrackTheirEvents() {
        startCached("no");
        ShadowLog.clear();

        ElbeBexInterface.HwSplashSceenAdAnalytic();
        ElbeBexInterface.HwAnalyticsUserNew("aeotoken", "lv", "Inter", "3");
        ElbeBexInterface.HwAnalyticsEvent2("coins");
        ElbeBexInterface.HwAnalyticsUser("aeotoken2", "lv", "Reward", "4");
        // Each AEO call uses its first argument as both event token and order id, and joins the
        // other three with underscores.
        assertEquals(Arrays.asList(
                "token=important callbackParameters={ElbeBex=Admob_SP_Android}",
                "token=aeotoken callbackParameters={HWAEO=lv_Inter_3} orderId=aeotoken",
                "token=monetize callbackParameters={HwMonetization2=coins}",
                "token=aeotoken2 callbackParameters={HWAEO=lv_Reward_4} orderId=aeotoken2"), adjustEvents());

        ElbeBexInterface.HwAnalyticsUserNew("", "lv", "Inter", "3");
        // An empty AEO token tracks nothing and logs an error instead, so the count stays at 4.
        assertEquals(4, adjustEvents().size());
        assertTrue(logs("ElbeBexMain").contains("请检查推广AEO事件的Token，是否为空"));

        ElbeBexInterface.HwFacebookAnalytic("Game", "Level", "3");
        // Non-empty parts are joined with colons into eventLabel.
        assertEquals("Game:Level:3", main.eventLabel);
        // An empty part that a game passes through JNI is no literal "", and is left out all the same.
        ElbeBexInterface.HwFacebookAnalytic("Game", new String(""), "3");
        assertEquals("Game", main.eventLabel);
    }

    @Test
    public void firebaseGetsAdRevenueWhenInitWasGivenYes() {
        startCached("yes");
        ElbeBexInterface.showReward("shop");
        idle();

        // With yes, the rewarded show logs exactly one Firebase event carrying the ad's revenue,
        // currency, network and format.
        assertEquals(1, logs("FirebaseAnalytics").size());
        String event = logs("FirebaseAnalytics").get(0);
        assertTrue(event, event.startsWith("logEvent: Ad_Impression_Revenue1 ") && event.contains("value=0.002")
                && event.contains("currency=USD") && event.contains("adNetwork=AppLovin") && event.contains("adFormat=REWARDED"));
    }

    @Test
    public void activityResumeAndPauseReachAdjust() {
        startCached("no");
        ShadowLog.clear();

        // controller drives the Activity's lifecycle, and each step reaches Adjust in the same
        // order.
        controller.pause().resume();
        assertEquals(Arrays.asList("onPause", "onResume"), logs("Adjust"));
    }
}
