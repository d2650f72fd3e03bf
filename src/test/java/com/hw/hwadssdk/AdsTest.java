/*
 * Drives the banner, interstitial and rewarded video through ElbeBexInterface as a game would,
 * after startCached has loaded all three ads from cached settings. Each test checks three outputs:
 * the listener callbacks collected in heard, the Adjust events read back from the log, and the
 * values kept in the HwSDK preferences. AppLovinSdk.fillNetwork is set before a load to pick the
 * network the filled ad reports, or null to make the load fail. idle and idleFor run the main
 * looper, so posted callbacks and delayed reloads happen in a fixed order.
 */
package com.hw.hwadssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.applovin.sdk.AppLovinSdk;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Jobs 3, 4 and 5: banner, interstitial and rewarded video, as a game calls them. */
public class AdsTest extends SdkTestBase {
    @Test
    public void bannerShowsHidesAndTracksItsRevenue() {
        startCached("no");
        assertTrue(ElbeBexInterface.isBannerLoad());
        assertTrue(heard.contains("onBannerLoadSuccess"));
        // The banner's revenue of 0.002 is tracked under the important token with the key
        // HwLTVRevenue, written as network, format, platform and amount joined by underscores.
        assertTrue(adjustEvents().contains("token=important callbackParameters={HwLTVRevenue=AppLovin_Banner_Android_0.002}"));

        // Hiding also stops the banner's auto refresh, logged under MaxAdView with the id banner-1
        // from startCached; showing starts it again.
        ElbeBexInterface.hideBanner();
        assertEquals(View.GONE, main.bannerView.getVisibility());
        assertTrue(logs("MaxAdView").contains("stopAutoRefresh: banner-1"));

        ElbeBexInterface.showBanner();
        assertEquals(View.VISIBLE, main.bannerView.getVisibility());
        assertTrue(logs("MaxAdView").contains("startAutoRefresh: banner-1"));
    }

    @Test
    public void interstitialFromFacebookShowsTellsTheListenerAndTracksEvents() {
        // Facebook fills the first load, so the loaded interstitial counts as a Facebook one.
        AppLovinSdk.fillNetwork = "Facebook Audience Network";
        startCached("no");
        assertTrue(ElbeBexInterface.isFacebookInter());
        assertTrue(ElbeBexInterface.isInterLoad());
        // Clears the log and heard so the assertions below see only what showing the ad causes.
        ShadowLog.clear();
        heard.clear();

        // AppLovin fills the reload that follows the close, which is why isFacebookInter is false
        // afterwards.
        AppLovinSdk.fillNetwork = "AppLovin";
        ElbeBexInterface.showInter();
        idle();
        // The extra 40 ms of looper time lets the reload after the close finish before the checks.
        idleFor(40);

        assertFalse(ElbeBexInterface.isFacebookInter());
        // Dismissed gets true because the shown ad came from Facebook; the reload's success is
        // heard last.
        assertEquals(Arrays.asList("onInterstitialShown", "onInterstitialDismissed(true)", "onInterstitialLoaded"), heard);
        // Show and close go under the showclose token and name the network of the ad that showed;
        // revenue and the plain impression event go under the important token.
        assertEquals(Arrays.asList(
                "token=showclose callbackParameters={ElbeBex=Facebook_Inter_Android_Show}",
                "token=showclose callbackParameters={ElbeBex=Facebook_Inter_Android_Close}",
                "token=important callbackParameters={HwLTVRevenue=Facebook_Inter_Android_0.002}",
                "token=important callbackParameters={ElbeBex=Facebook_Inter_Android}"), adjustEvents());
    }

    @Test
    public void interstitialRules() {
        startCached("no");

        // Right after an ad no interstitial may show, loaded or not.
        main.updateLastShowTime();
        // updateLastShowTime marks an ad as just shown, so isInterLoad answers false although the
        // interstitial is ready.
        assertFalse(ElbeBexInterface.isInterLoad());

        // Past noAdsInterval but not interAdsInterval: the third game played lets it show.
        main.lastShowAdTime = System.currentTimeMillis() - 25_000;
        // Each isInterLoad call counts one played game, so the counts 1 and 2 answer false and 3
        // answers true.
        main.playedGameCount = 0;
        assertFalse(ElbeBexInterface.isInterLoad());
        assertFalse(ElbeBexInterface.isInterLoad());
        assertTrue(ElbeBexInterface.isInterLoad());
        // The count is also saved to the preferences, where the third call left it at 3.
        assertEquals(3, prefs().getInt("playedGameCount", 0));

        // Too soon after install, nothing shows.
        prefs().edit().putLong("InstallTime", System.currentTimeMillis()).commit();
        assertFalse(ElbeBexInterface.isInterLoad());

        // A video in place of the interstitial reports to the interstitial listener only.
        main.interChangeToVideoCount = "1";
        main.interChangeToVideoIntervalTime = "0";
        main.lastShowAdTime = 0;
        heard.clear();
        ElbeBexInterface.showInter();
        idle();
        // Expected order: the video's start, the interstitial listener's dismissal with false,
        // then the video's reload.
        assertEquals(Arrays.asList("onRewardedVideoStarted", "onInterstitialDismissed(false)", "onRewardedVideoLoadSuccess"), heard);
        // Playing the video adds one to todayWatchTimes.
        assertEquals(1, prefs().getInt("todayWatchTimes", 0));
    }

    @Test
    public void interstitialThatMayNotShowLoadsAndFailedLoadsRetryWithGrowingDelays() {
        startCached("no");
        // A null fillNetwork makes loads fail, and updateLastShowTime keeps the interstitial from
        // being allowed to show.
        AppLovinSdk.fillNetwork = null;
        main.updateLastShowTime();
        heard.clear();

        ElbeBexInterface.showInter();
        idle();
        // showInter on an interstitial that may not show reports onInterstitialFailed straight
        // away.
        assertEquals(Arrays.asList("onInterstitialFailed"), heard);
        // The first retry comes 2000 ms after the first failure and fails too, since nothing
        // fills.
        idleFor(2000);
        assertEquals(Arrays.asList("onInterstitialFailed", "onInterstitialFailed"), heard);
        AppLovinSdk.fillNetwork = "AppLovin";
        // The second retry waits twice as long: at 3999 ms nothing has happened, and one more
        // millisecond brings the load that AppLovin now fills.
        idleFor(3999);
        assertEquals(2, heard.size());
        idleFor(1);
        assertEquals("onInterstitialLoaded", heard.get(2));
    }

    @Test
    public void rewardedVideoShowsTellsTheListenerAndTracksEvents() {
        startCached("no");
        assertTrue(ElbeBexInterface.isRewardLoad());
        ShadowLog.clear();
        heard.clear();

        ElbeBexInterface.showReward("shop");
        idle();
        idleFor(40);

        assertEquals(Arrays.asList("onRewardedVideoStarted", "onRewardedVideoCompleted", "onRewardedVideoClosed", "onRewardedVideoLoadSuccess"), heard);
        assertTrue(ElbeBexInterface.isRewardLoad());
        // The scene passed to showReward is saved under RewardScene.
        assertEquals("shop", prefs().getString("RewardScene", ""));
        List<String> events = adjustEvents();
        assertEquals(Arrays.asList(
                "token=showclose callbackParameters={ElbeBex=AppLovin_Reward_Android_Show}",
                "token=showclose callbackParameters={ElbeBex=AppLovin_Reward_Android_Close}",
                "token=important callbackParameters={HwLTVRevenue=AppLovin_Reward_Android_0.002}",
                "token=important callbackParameters={ElbeBex=AppLovin_Reward_Android}"), events);
        // With startCached("no"), ad revenue does not reach Firebase.
        assertTrue(logs("FirebaseAnalytics").isEmpty());
    }

    @Test
    public void rewardedVideoRules() {
        startCached("no");
        // This first show sets the time the 3 s rule below counts from; resetSdk sets it back to 0
        // so each test starts clear.
        ElbeBexInterface.showReward("first");
        idle();

        // A second close within 3 s of the first is dropped.
        heard.clear();
        ElbeBexInterface.showReward("second");
        idle();
        // Both shows fall within 3 s, so the second one's completion and close are dropped; only
        // its start and reload are heard.
        assertEquals(Arrays.asList("onRewardedVideoStarted", "onRewardedVideoLoadSuccess"), heard);

        // A failed load tells the listener and tries again after 2 s, then 4 s.
        main.rewardAdId = "";
        heard.clear();
        main.createRewardAd();
        idle();
        idleFor(2000);
        idleFor(3999);
        assertEquals(Arrays.asList("onRewardedVideoLoadFailure", "onRewardedVideoLoadFailure"), heard);
        // Failures are heard at 0 and 2000 ms; the third attempt comes only 4000 ms after the
        // second, at 6000.
        idleFor(1);
        assertEquals(3, heard.size());
    }
}
