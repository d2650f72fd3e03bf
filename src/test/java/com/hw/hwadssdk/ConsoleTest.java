/*
 * Runs init against a new AdConsoleServer on loopback for each test, stopped after it, and checks
 * the fetch of the console's settings, their cache in the HwSDK preferences, retries of a fetch
 * that fails or has no network, and the purchase check at the verify endpoint. awaitFetch waits
 * until the SDK has made its OkHttp client and no call on it is still running, so the response has
 * been handled before the asserts run.
 */
package com.hw.hwadssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import adconsole.AdConsoleServer;

import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1, 2 and 6 against the stand-in ad console and verification server on loopback. */
public class ConsoleTest extends SdkTestBase {
    private AdConsoleServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port; the apps folder holds one JSON file for each app id the
        // console answers.
        server = new AdConsoleServer(Paths.get("stubs/adconsole/apps"), 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void awaitFetch() {
        // httpClient stays null until a fetch starts, so the wait also covers a fetch not yet
        // begun.
        waitFor(() -> main.httpClient != null && main.httpClient.dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void firstInstallFetchesCachesTracksAppOpenAndLoadsAds() {
        // With nothing cached, the first launch fetches the settings, caches them and then loads
        // the ads.
        ElbeBexInterface.initSDK(activity, server.consoleUrl("demo"), "adjusttoken", "com.example.game", "no");
        awaitThreeAdsLoaded();

        // The console's values land under the same keys startCached writes, and the app-open event
        // goes out with the console's important token and hw_open=0.
        assertTrue(prefs().getBoolean("hasMaxServerParams", false));
        assertEquals("demo-inter", prefs().getString("maxInterID", ""));
        assertEquals("demoimportant", prefs().getString("hwImportantToken", ""));
        assertTrue(logs("Adjust").contains("onCreate: adjusttoken production"));
        assertTrue(adjustEvents().contains("token=demoimportant callbackParameters={hw_open=0}"));
    }

    @Test
    public void appTheConsoleDoesNotHoldCachesAndStartsNothing() {
        // The console answers 404 for nosuch, so nothing is cached and no rewarded ad is made.
        ElbeBexInterface.initSDK(activity, server.consoleUrl("nosuch"), "adjusttoken", "com.example.game", "no");
        awaitFetch();

        assertFalse(prefs().contains("hasMaxServerParams"));
        assertNull(main.rewardedAd);
    }

    @Test
    public void newDayStartsFromCacheResetsCountersAndRefreshesWithAbTest() {
        // A cache from a launch 24 hours ago, with counters above 0, stands for a new day.
        prefs().edit().putBoolean("hasMaxServerParams", true).putString("maxRewardID", "cached-reward")
                .putLong("LastLoginTime", System.currentTimeMillis() - 24 * 3600 * 1000L)
                .putInt("playedGameCount", 5).putInt("todayWatchTimes", 2).commit();

        // The sixth argument is an A/B test value that is added to the console URL as hwABtest.
        ElbeBexInterface.initSDK(activity, server.consoleUrl("demo"), "adjusttoken", "com.example.game", "no", "1");
        idle();
        // The rewarded ad is ready after one idle, from the cached id, before the fetch comes
        // back.
        assertTrue(ElbeBexInterface.isRewardLoad());
        awaitFetch();

        // The new day resets both counters, and the fetched id replaces the cached one.
        assertEquals(0, prefs().getInt("playedGameCount", -1));
        assertEquals(0, prefs().getInt("todayWatchTimes", -1));
        assertEquals("demo-reward", prefs().getString("maxRewardID", ""));
        assertTrue(logs("ElbeBexMain").stream().anyMatch(msg -> msg.startsWith("onCreate: strURl:") && msg.endsWith("&hwABtest=1")));
    }

    @Test
    public void withoutNetworkTheConsoleIsAskedTenSecondsLater() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Without an active network no fetch starts in the first 9 s, so httpClient is still null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ElbeBexInterface.initSDK(activity, server.consoleUrl("demo"), "adjusttoken", "com.example.game", "no");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(main.httpClient);

        // With the network back, the check at 10 s starts the fetch.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitFetch();
        assertTrue(prefs().getBoolean("hasMaxServerParams", false));
    }

    @Test
    public void aFailedFetchIsTriedAgainTenSecondsLater() throws Exception {
        String url = server.consoleUrl("demo");
        // The server is stopped before init, so the first fetch fails on a refused connection.
        server.stop();
        ElbeBexInterface.initSDK(activity, url, "adjusttoken", "com.example.game", "no");
        awaitFetch();

        // A new server on the same port stands for the console coming back; the retry 10 s later
        // loads all three ads.
        server = new AdConsoleServer(Paths.get("stubs/adconsole/apps"), URI.create(url).getPort());
        idleFor(10000);
        awaitThreeAdsLoaded();
        assertTrue(prefs().getBoolean("hasMaxServerParams", false));
    }

    @Test
    public void secondVerifyTracksOnlyAPurchaseTheServerCallsPaid() {
        startCached("no");
        ShadowLog.clear();
        // Points the SDK's purchase check at the server's verify endpoint.
        main.verifyUrl = server.verifyUrl();
        ElbeBexInterface.HwAnalyticsPurchaseSecondVerify("HwPurchase", "4.99", "token-unpaid", "gems", 0, "order1");
        // The server answers code 400 for a token not marked paid, and the SDK then tracks no
        // event.
        waitFor(() -> logs("ElbeBexMain").contains("secondVerify: {\"code\":\"400\"}"));
        assertTrue(adjustEvents().isEmpty());

        // After markPaid the answer is 200 and two events go out: HwScription carrying order id,
        // price and purchase type as a form string, then the purchase with its revenue in USD.
        server.markPaid("token-paid");
        ElbeBexInterface.HwAnalyticsPurchaseSecondVerify("HwPurchase", "4.99", "token-paid", "gems", 1, "order2");
        waitFor(() -> adjustEvents().size() == 2);
        assertEquals("token=important callbackParameters={HwScription=orderId=order2&money=4.99&purchaseType=1}", adjustEvents().get(0));
        assertEquals("token=purchase callbackParameters={HWPurchase=4.99} revenue=4.99 USD", adjustEvents().get(1));
    }
}
