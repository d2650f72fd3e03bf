package com.hw.hwadssdk;

import adconsole.AdConsoleServer;

import java.nio.file.Paths;

import org.junit.Test;

/**
 * What a game does with the SDK, run on Robolectric in place of a device, against the stand-in ad
 * console on loopback: mvn -q test -Dtest=ElbeBexExample
 */
public class ElbeBexExample extends SdkTestBase {
    /**
     * Prints each callback instead of recording it in heard.
     */
    @Override
    protected void hear(String callback) {
        System.out.println("listener: " + callback);
    }

    @Test
    public void game() throws Exception {
        AdConsoleServer console = new AdConsoleServer(Paths.get("stubs/adconsole/apps"), 0);
        try {
            listen();
            ElbeBexInterface.initSDK(activity, console.consoleUrl("demo"), "demoadjust", activity.getPackageName(), "no");
            // Waits only for banner and reward; whether an interstitial may show is left to
            // isInterLoad.
            waitFor(() -> ElbeBexInterface.isBannerLoad() && ElbeBexInterface.isRewardLoad());

            ElbeBexInterface.showBanner();
            // Each isInterLoad call also counts one game played.
            if (ElbeBexInterface.isInterLoad()) {
                ElbeBexInterface.showInter();
            }
            idle();
            ElbeBexInterface.showReward("daily_bonus");
            idle();
            ElbeBexInterface.HwAnalyticsEvent2("coins_spent");
            idleFor(40);

            System.out.println("events that reached Adjust:");
            adjustEvents().forEach(event -> System.out.println("  " + event));
        } finally {
            // Frees the port even when a step fails.
            console.stop();
        }
    }
}
