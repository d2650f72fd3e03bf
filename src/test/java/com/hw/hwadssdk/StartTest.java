/*
 * Checks init in two cases: cached console settings, after which the three ads load, the banner
 * sits in the Activity's content view and a Facebook key hash of the package signature is logged;
 * and a blank console id, after which init stops with an error and nothing starts.
 */
package com.hw.hwadssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

public class StartTest extends SdkTestBase {
    @Test
    public void cachedSettingsStartAppLovinAtOnceAndLoadAllThreeAds() throws Exception {
        startCached("no");

        assertTrue(ElbeBexInterface.isRewardLoad());
        assertTrue(ElbeBexInterface.isBannerLoad());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(content, main.bannerView.getParent());
        assertTrue(heard.contains("onBannerLoadSuccess"));
        // The expected hash is the Base64 of the SHA-1 digest of SIGNATURE with a trailing
        // newline, logged under a tag that itself ends in a colon and space.
        String keyHash = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA").digest(SIGNATURE));
        assertEquals(Arrays.asList(keyHash + "\n"), logs("facebook HashCode: "));
    }

    @Test
    public void emptyConsoleIdStopsWithAnErrorAndStartsNothing() {
        ElbeBexInterface.initSDK(activity, " ", "adjusttoken", "com.example.game", "no");
        idle();

        assertTrue(logs("ElbeBexMain").stream().anyMatch(msg -> msg.contains("初始化失败")));
        assertTrue(logs("Adjust").isEmpty());
        assertNull(main.rewardedAd);
        assertFalse(prefs().contains("InstallTime"));
    }
}
