/*
 * Exposes a static facade for the game code: every method forwards to the ElbeBexMain singleton to
 * initialise the ad and analytics SDK, show or query banner, interstitial and rewarded-video ads,
 * register listeners and report purchase and in-game events. initSDK is the entry point and should
 * run before the other calls, since they all act on the state that init sets up in the singleton.
 * After initialising, it also logs the app's signing-certificate hash.
 */
package com.hw.hwadssdk;

import app.elbebex.ElbeBexMain;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

public class ElbeBexInterface {

    /**
     * These string constants are not read anywhere in this class; they are only published for
     * callers.
     */
    public static final String AJHWLevel = "2";

    public static final String SDKVersion = "8.1";

    public static final String AJHWGuideFinish = "1";
    /**
     * 视频价值 高
     */
    public static final String AJHWVideohigh = "3";
    /**
     * 视频价值 低
     */
    public static final String AJHWVideolow = "4";
    public static final String AJHWPurchase = "5";

    /**
     * These fields are never read here; listeners are registered through the static setters, which
     * hand them to ElbeBexMain.
     */
    public ElbeBexBannerListener mElbeBexBannerListener;
    public ElbeBexInterstitialListener mElbeBexInterstitialListener;
    public ElbeBexRewardVideoListener mElbeBexRewardVideoListener;

    /**
     * The order is init first, then the hash log. Any failure while hashing is caught inside
     * printFacebookHashCode, so it never undoes or blocks the initialisation.
     */
    public static void initSDK(Context hwContext, String consoleAppId, String adjustToken, String packageName, String enableFirebase){
        Log.i("ElbeBexInterface ", "initSDK: "+consoleAppId);
        ElbeBexMain.getInstance().init(hwContext,consoleAppId,adjustToken,packageName,enableFirebase);
        printFacebookHashCode(hwContext);
    }
    /**
     * Same as the other initSDK overload, but abTest is passed through to the A/B test
     * initialisation path instead of the plain one.
     */
    public static void initSDK(Context hwContext,String consoleAppId,String adjustToken,String packageName,String enableFirebase,String abTest){
        Log.i("ElbeBexInterface ", "initSDK: "+consoleAppId);
        ElbeBexMain.getInstance().initWithAbTest(hwContext,consoleAppId,adjustToken,packageName,enableFirebase,abTest);
        printFacebookHashCode(hwContext);
    }

    /**
     * ----------------banner ---------------------------
     */
    public static void showBanner() {
        // If no banner is loaded, this returns silently. It does not request a load itself, so
        // callers that need to know the outcome can check isBannerLoad.
        if (ElbeBexMain.getInstance().isHwBannerAdLoaded()) {
            ElbeBexMain.getInstance().showBanner();
        }
    }

    public static void hideBanner() {
        ElbeBexMain.getInstance().hideBanner();
    }

    public static boolean isBannerLoad() {
        return ElbeBexMain.getInstance().isHwBannerAdLoaded();
    }

    /**
     * -----------------interstitial------------------
     */
    public static void showInter() {
        // Unlike showBanner, there is no readiness check here, so what happens when nothing is
        // loaded is decided by ElbeBexMain; isInterLoad can be checked first.
        ElbeBexMain.getInstance().showHwInterstitial();
    }

    public static boolean isInterLoad() {
        return ElbeBexMain.getInstance().isInterstitialReady();
    }

    /**
     * -------------------rv-----------------------------
     */
    public static void showReward(String scene) {
        ElbeBexMain.getInstance().showReward(scene);
    }

    public static boolean isRewardLoad() {
        return ElbeBexMain.getInstance().isRewardLoaded();
    }

    /**
     * 添加事件监听
     * @param listener
     */
    public static void setElbeBexBannerListener(ElbeBexBannerListener listener){
        ElbeBexMain.getInstance().setBannerListener(listener);
    }
    public static void setElbeBexInterstitialListener(ElbeBexInterstitialListener listener){
        ElbeBexMain.getInstance().setInterstitialListener(listener);
    }
    public static void setElbeBexRewardedVideoListener(ElbeBexRewardVideoListener listener){
        ElbeBexMain.getInstance().setRewardVideoListener(listener);
    }

    /**
     * 内购付费收费事件
     */
    public static void HwAnalyticsPurchase(String purchaseType,String purchaseGoods,String revenue){
        // The legacy path carries only the type, goods and revenue. Purchases that need
        // server-side verification go through HwAnalyticsPurchaseSecondVerify, which also sends
        // the token, product, order and subscription flag.
        ElbeBexMain.getInstance().handlePurchaseLegacy(purchaseType,purchaseGoods,revenue);
    }

    /**
     * 需要二次校验等需要新接口
     */
    public static void HwAnalyticsPurchaseSecondVerify(String purchaseType, String amount, String purchaseToken, String productId,int isSubscription, String orderId){
        ElbeBexMain.getInstance().handlePurchase(purchaseType,amount,purchaseToken,productId,isSubscription,orderId);

    }

    /**
     * splashScreenAd
     */
    public static void HwSplashSceenAdAnalytic(){
        ElbeBexMain.getInstance().trackSplashAnalytic();
    }
    // 游戏中玩家等级事件
    public static void HwAnalyticsUserNew(String value, String revenue, String placement, String lv){
        ElbeBexMain.getInstance().trackAeoEvent(value,revenue,placement,lv);
    }
    /**
     * 游戏中玩家等级事件
     */
    @Deprecated
    public static void HwAnalyticsUser(String value, String revenue, String placement, String lv){
        // This makes exactly the same call as HwAnalyticsUserNew, so the two methods behave
        // identically.
        ElbeBexMain.getInstance().trackAeoEvent(value,revenue,placement,lv);

    }

    public static void HwAnalyticsEvent2(String event){
        ElbeBexMain.getInstance().trackMonetization(event);
    }


    public static void HwFacebookAnalytic(String eventItem, String eventValue, String revenue) {
        ElbeBexMain.getInstance().buildEventLabel(eventItem,eventValue,revenue);
    }

    public static boolean isFacebookInter(){
        return ElbeBexMain.getInstance().isFacebookInter();
    }

    /**
     * Computes a "SHA" digest, which is SHA-1 in the standard Java providers, of each signing
     * certificate and logs it Base64-encoded. With Base64.DEFAULT, each logged value ends in a
     * newline.
     */
    public static void printFacebookHashCode(Context context){
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest is created per signature, so each certificate's hash is computed on
                // its own.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.i("facebook HashCode: ", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            // A missing package, an unsupported algorithm or a null signatures array all land
            // here. The error is logged and printed, and the method returns without rethrowing.
            Log.e("ElbeBexInterface", "printFacebookHashCode: ",e );
            e.printStackTrace();
        }
    }
}
