/*
 * Gives each test a new Robolectric Activity and sets the ElbeBexMain singleton back to the field
 * values of a newly made instance, so tests don't see each other's state. startCached then stands
 * for a later launch from cached console settings and waits for the three ads. listen routes each
 * listener callback into hear, which records its name, and the other helpers run the main looper
 * and read back the log.
 */
package com.hw.hwadssdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Looper;

import app.elbebex.ElbeBexMain;
import com.applovin.sdk.AppLovinSdk;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** A game's Activity on Robolectric, with the SDK's singleton set back to a new install's state. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * main stays the same object across tests; resetSdk overwrites its fields rather than
     * replacing it.
     */
    protected final ElbeBexMain main = ElbeBexMain.getInstance();
    protected final List<String> heard = new ArrayList<>();
    /**
     * Signature bytes given to the app's package, from which StartTest works out the expected
     * Facebook key hash.
     */
    protected static final byte[] SIGNATURE = {1, 2, 3};
    protected ActivityController<Activity> controller;
    protected Activity activity;

    @Before
    public void resetSdk() throws Exception {
        ElbeBexMain fresh = new ElbeBexMain();
        // getFields returns only public fields, so private state is not reset here, and static
        // fields are skipped; the static lastRewardCallbackTime is cleared by hand below.
        for (Field field : ElbeBexMain.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.set(main, field.get(fresh));
            }
        }
        // Clears the time of the last rewarded close so the 3 s drop of a second close in AdsTest
        // doesn't carry over.
        ElbeBexMain.lastRewardCallbackTime = 0;
        // AppLovin fills loads by default; tests change this to pick another network or, with
        // null, to make loads fail.
        AppLovinSdk.fillNetwork = "AppLovin";
        // setup runs create, start and resume, so the Activity is resumed with its content view in
        // place.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        // Gives the package a known signature, since the SDK logs a key hash worked out from it.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .signatures = new Signature[] {new Signature(SIGNATURE)};
    }

    protected SharedPreferences prefs() {
        return activity.getSharedPreferences("HwSDK", Context.MODE_PRIVATE);
    }

    /** A launch today after a former one cached the console's settings; the three ads load. */
    protected void startCached(String enableFirebase) {
        long day = 24 * 3600 * 1000L;
        // InstallTime a day back keeps the too-soon-after-install rule from blocking
        // interstitials, and LastLoginTime now means the launch is not a new day, so the daily
        // counters stay.
        prefs().edit().putBoolean("hasMaxServerParams", true)
                .putLong("InstallTime", System.currentTimeMillis() - day)
                .putLong("LastLoginTime", System.currentTimeMillis())
                .putString("maxBannerID", "banner-1").putString("maxInterID", "inter-1")
                .putString("maxRewardID", "reward-1").putString("hwImportantToken", "important")
                .putString("hwPurchaseToken", "purchase").putString("hwMonetizationToken", "monetize")
                .putString("hwShowCloseToken", "showclose").commit();
        // Listeners go in before init so the first load callbacks are heard.
        listen();
        ElbeBexInterface.initSDK(activity, "app1", "adjusttoken", "com.example.game", enableFirebase);
        awaitThreeAdsLoaded();
    }

    protected void awaitThreeAdsLoaded() {
        // Waits for the rewarded and banner flags on main and for the interstitial ad object to
        // report itself ready.
        waitFor(() -> main.rewardLoaded && main.hwBannerLoaded && main.interstitialAd.isReady());
    }

    /** Hears what the SDK tells the game's listeners. */
    protected void hear(String callback) {
        // Subclasses may override this, as ElbeBexExample does to print each callback instead.
        heard.add(callback);
    }

    protected void listen() {
        ElbeBexInterface.setElbeBexBannerListener(() -> hear("onBannerLoadSuccess"));
        ElbeBexInterface.setElbeBexInterstitialListener(new ElbeBexInterstitialListener() {
            public void onInterstitialLoaded() { hear("onInterstitialLoaded"); }
            public void onInterstitialShown() { hear("onInterstitialShown"); }
            public void onInterstitialClicked() { hear("onInterstitialClicked"); }
            // The flag is put in the name so tests can tell a Facebook or Google dismissal apart.
            public void onInterstitialDismissed(boolean isFborAdmob) { hear("onInterstitialDismissed(" + isFborAdmob + ")"); }
            public void onInterstitialFailed() { hear("onInterstitialFailed"); }
        });
        ElbeBexInterface.setElbeBexRewardedVideoListener(new ElbeBexRewardVideoListener() {
            public void onRewardedVideoLoadSuccess() { hear("onRewardedVideoLoadSuccess"); }
            public void onRewardedVideoLoadFailure() { hear("onRewardedVideoLoadFailure"); }
            public void onRewardedVideoStarted() { hear("onRewardedVideoStarted"); }
            public void onRewardedVideoClicked() { hear("onRewardedVideoClicked"); }
            public void onRewardedVideoCompleted() { hear("onRewardedVideoCompleted"); }
            public void onRewardedVideoClosed() { hear("onRewardedVideoClosed"); }
        });
    }

    protected static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the looper clock ahead by millis, running delayed tasks as they come due; the
        // retries tested in AdsTest and ConsoleTest fire on this clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // OkHttp's threads work in real time, so this sleeps in 20 ms steps and idles between them
        // to run what they post, then fails with timed out after 5 s.
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static List<String> logs(String tag) {
        // Messages only, in logging order, for one tag.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The events that reached the Adjust stand-in. */
    protected static List<String> adjustEvents() {
        // Each trackEvent line is AdjustEvent.toString, so tests compare token, parameters,
        // revenue and order id as text; refused events are logged differently and left out.
        return logs("Adjust").stream().filter(msg -> msg.startsWith("trackEvent: "))
                .map(msg -> msg.substring("trackEvent: ".length())).collect(Collectors.toList());
    }
}
