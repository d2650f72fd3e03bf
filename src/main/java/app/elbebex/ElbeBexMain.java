/*
 * Wraps ad mediation, attribution and analytics for a game behind one shared instance. init either
 * reads cached server parameters from the "HwSDK" SharedPreferences or fetches them over HTTP, and
 * then starts the AppLovin SDK, which creates and preloads the interstitial, rewarded and banner
 * ads. Pacing state (install time, last ad time, games played, daily conversions) is kept in
 * fields that are partly mirrored to preferences. isInterstitialReady and shouldShowRewardForInter
 * use that state to decide between an interstitial, a rewarded video in its place, or only a
 * preload. MAX listener callbacks update shared flags, forward to the game's listener interfaces
 * and send Adjust events whose tokens come from the server parameters, while purchases are checked
 * by a POST on a worker thread before revenue is tracked. init must run first with an Activity
 * context, because almost every method uses prefs, prefsEditor, context or activity.
 */
package app.elbebex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hw.hwadssdk.ElbeBexBannerListener;
import com.hw.hwadssdk.ElbeBexInterstitialListener;
import com.hw.hwadssdk.ElbeBexRewardVideoListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Holds all SDK state in public mutable fields. The ad SDK callbacks, the OkHttp callback thread
 * and the purchase verification thread all read and write these fields.
 */
public class ElbeBexMain {
    /**
     * Public static list filled once by the static block below with two Android permission names,
     * for callers to read.
     */
    public static final List<String> requiredPermissions = new ArrayList<>();

    static {
        requiredPermissions.add("android.permission.ACCESS_COARSE_LOCATION");
        requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    // HwSDK参数--------------------------start--------------------------
    public String adjustToken = "";
    /**
     * Adjust event tokens read by the track* methods. The defaults here are replaced by the
     * preference cache in init or by parseServerJson, and most track* methods pass the token to
     * AdjustEvent without checking it.
     */
    public String importantToken = "";
    public String monetizationToken = "";
    public String showCloseToken = "";
    public String guideFinishToken = "";
    public String levelToken = "la0yve";
    public String videoHighToken = "ny9e4q";
    public String videoLowToken = "wkqkjf";
    public String purchaseToken="";

    /**
     * Pacing values are kept as strings because they come from JSON getString and from
     * preferences. Every use parses them, so a non-numeric value throws NumberFormatException at
     * the place where it is parsed.
     */
    public String interChangeToVideoCount = "0";//每天插屏转视频的最大次数
    public String interChangeToVideoIntervalTime = "3";//插屏转视频播放时间间隔（分钟）
    public String interAdsInterval = "35";//两次播放max插屏的时间间隔
    public String noAdTime = "120";//安装多久后开始投放插屏广告
    public String noAdsInterval = "20";//两次播放max广告的时间间隔
    public String interAdsCount = "3";//展示插屏广告所需的游戏次数

    /**
     * These counters are mirrored to preferences under the same key names, and init loads them
     * back only when the day is not new. lastShowAdTime is in epoch milliseconds, and its stored
     * copy is written only by init's new-day reset.
     */
    public int playedGameCount = 0;//玩的游戏的次数
    public long lastShowAdTime = 0;//最后一次显示广告的时间
    public int todayWatchTimes = 0;//当天插屏转视频已观看次数

    public String splashAdSwitch = "0";//开屏广告开关，由服务端下发
    /**
     * Set only when init started the AppLovin SDK from cached parameters, so that parseServerJson
     * skips a second SDK initialization after a refresh fetch.
     */
    public boolean serverParamsCached = false;//服务端参数是否已经缓存过,默认没有缓存过
    /**
     * Replaced by a new OkHttpClient on each requestServerParams call.
     */
    public OkHttpClient httpClient;
    /**
     * Sent as hwABtest in the parameter URL. initWithAbTest sets it before init reads it.
     */
    public String abTest = "0";

    //对应console上面的游戏id，不是标准google的包名
    public String consoleAppId = "";
    /**
     * Only the exact string "no" disables logFirebaseRevenue. init sets "yes" when enableFirebase
     * matches case-insensitively and otherwise leaves the field unchanged.
     */
    public String firebaseEnabled = "no";
    public String packageName = "";

    /**
     * MAX ad unit ids, empty until the cache or the server fills them. Interstitial and banner
     * creation skip ids shorter than five characters.
     */
    public String bannerAdId = "";
    public String interstitialAdId = "";
    public String rewardAdId = "";
    /**
     * Both flags are compared with "1". initAppLovinSdk reloads them from the maxDebugger and
     * maxLog preferences rather than using the values already held here.
     */
    public String mediationDebugger="0";
    public String verboseLog="0";
    /**
     * Endpoint for the form POST sent by secondVerifyPurchase.
     */
    public String verifyUrl = "https://pv.adconsole.example/verify";//购买二次验证的地址
    // HwSDK参数--------------------------end--------------------------


    //是否有banner广告被加载
    public boolean hwBannerLoaded = false;
    //是否有插屏广告被加载
    public boolean hwInterLoaded = false;
    //是否facebook插屏广告
    public boolean facebookInter = false;
    //当前展示的是否为插屏转视频
    public boolean showingRewardForInter = false;

    //是否要发送激励观看成功回调
    public boolean rewardCallbackPending = true;

    // Retry attempt
    public int interRetryAttempt;
    /**
     * Epoch milliseconds of the last loadInterstitial call. The load success and load failure
     * callbacks subtract it from the current time to report load time in seconds.
     */
    public long interRequestTime;

    public int rewardRetryAttempt;
    public long rewardRequestTime;

    /**
     * Timestamp of the most recent shouldSendRewardCallback call.
     */
    public long currentCallbackTime;

    //最近展示的各类广告的广告源
    public String rewardNetwork = "Other";
    public String interNetwork = "Other";
    public String bannerNetwork = "Other";
    /**
     * Used as the third label part for rewarded events. showReward sets it, and showHwInterstitial
     * passes "test" when it shows a rewarded ad in place of an interstitial.
     */
    public String rewardScene = "hw_default";//激励视频的场景
    /**
     * Set true by onUserRewarded. onRewardClosed reads it to choose between sending
     * completed-and-closed or closed only, and then clears it.
     */
    public boolean rewardWatchSuccess = false;

    /**
     * Assigned first in init. The same object is cast to Activity there, so the caller must pass
     * an Activity.
     */
    public Context context;
    /**
     * One editor is shared by every method, so each commit also writes all edits pending on it,
     * including puts made earlier without a commit.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    public ElbeBexBannerListener bannerListener;
    public ElbeBexInterstitialListener interstitialListener;
    public ElbeBexRewardVideoListener rewardVideoListener;

    public MaxAdView bannerView;
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;

    public Activity activity;
    /**
     * Set by the rewarded onAdLoaded callback and cleared on load failure, on display failure and
     * by a dispatched close.
     */
    public boolean rewardLoaded=false;

    /**
     * Static, so the three-second gap between reward callbacks is measured across all instances.
     * It is overwritten on every shouldSendRewardCallback call, including calls that are rejected.
     */
    public static long lastRewardCallbackTime=0;

    /**
     * Holds only the latest label; each buildEventLabel call replaces it.
     */
    public String eventLabel = "";


    /**
     * Returns the instance created by the holder class, which is built on first access. The
     * constructor is public, so other instances can still be made, and they share only the static
     * fields.
     */
    public static synchronized ElbeBexMain getInstance(){
        return SingletonHolder.get();
    }

    public ElbeBexMain(){}

    /**
     * Static nested holder class; INSTANCE is created when this class is first used.
     */
    public static class SingletonHolder {
        public static final ElbeBexMain INSTANCE = new ElbeBexMain();
        public static ElbeBexMain get(){
            return INSTANCE;
        }
    }

    /**
     *
     * @param context
     * @param consoleAppId ,对应console控制台上面的ID
     * @param adjustToken,adjust上面的token
     * @param packageName ,对应google store上面包名
     * @param enableFirebase
     */
    public void init(Context context, String consoleAppId, String adjustToken, String packageName, String enableFirebase){
        this.context=context;
        // consoleAppId and adjustToken must be non-null because trim is called on them. If either
        // is blank after trimming, init logs and returns with only context assigned, leaving
        // prefs, prefsEditor and activity null.
        if (TextUtils.isEmpty(consoleAppId.trim()) || (TextUtils.isEmpty(adjustToken.trim()))){
            Log.e("ElbeBexMain","ElbeBexMain 初始化失败，请确保初始化参数是否正确");
            return;
        }
        this.adjustToken = adjustToken;
        Log.i("ElbeBexMain", "preInit: " + "AppToken：" + this.adjustToken);
        this.consoleAppId = consoleAppId;
        this.packageName = packageName;
        // The cast throws ClassCastException for a context that is not an Activity. activity must
        // be set before initAdjust, which registers lifecycle callbacks through
        // activity.getApplication().
        this.activity = (Activity) context;

        // Adjust starts with the adjustToken argument. A different token loaded from the cache or
        // the server later replaces only the field; Adjust is not configured again.
        initAdjust();

        if("yes".equalsIgnoreCase(enableFirebase)) {
            this.firebaseEnabled = "yes";
        }

        // prefs and prefsEditor must exist before isNewDay runs, because it reads and commits
        // through them.
        prefs = this.context.getSharedPreferences("HwSDK", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        //第一次的时候保存安装时间
        if (prefs.getLong("InstallTime", 0) == 0) {
            // Not committed here. On a first launch LastLoginTime is 0 and formats as an epoch
            // date, so isNewDay returns true and its commit also writes this InstallTime value.
            prefsEditor.putLong("InstallTime", System.currentTimeMillis());
        }

        // Must run after the InstallTime put, so that the commit inside isNewDay persists both
        // values.
        boolean isNewDay = isNewDay();
        // On a new day the stored counters are reset and committed. The in-memory fields keep
        // their initial values: for example, lastShowAdTime stays 0 while its stored copy becomes
        // the current time.
        if(isNewDay){//过了新的一天
            Log.i("ElbeBexMain","onCreate: is new day");
            prefsEditor.putInt("playedGameCount", 0);//重置玩游戏次数
            prefsEditor.putLong("lastShowAdTime",System.currentTimeMillis());//重置最后显示广告的时间
            prefsEditor.putInt("todayWatchTimes", 0);
            prefsEditor.commit();
        }else{
            Log.i("ElbeBexMain","onCreate: is not a new day");
            // On the same day, the counters are restored so that pacing continues from the earlier
            // session.
            playedGameCount = prefs.getInt("playedGameCount",0);
            lastShowAdTime = prefs.getLong("lastShowAdTime",0);
            todayWatchTimes = prefs.getInt("todayWatchTimes",0);
        }

        // 是否有max的服务端参数，如果有的话就不用重新获取参数了，没有或者过了新的一天就要重新请求参数
        boolean hasMaxServerParams = prefs.getBoolean("hasMaxServerParams", false);
        // Cached values override the defaults one field at a time. Each getString falls back to
        // the field's current value when its key is missing.
        if(hasMaxServerParams){//有以前缓存的max服务端参数
            Log.i("ElbeBexMain","preInit: 服务端参数已缓存");
            interChangeToVideoCount = prefs.getString("interChangeToVideoCount", interChangeToVideoCount);
            interChangeToVideoIntervalTime =
                    prefs.getString("interChangeToVideoIntervalTime", interChangeToVideoIntervalTime);
            // These preference keys differ from the field names. parseServerJson writes the same
            // keys, so the two places must change together.
            interAdsInterval = prefs.getString("interadsinteral", interAdsInterval);
            noAdTime = prefs.getString("noadtime", noAdTime);
            noAdsInterval = prefs.getString("hwnoadsinterval", noAdsInterval);
            interAdsCount = prefs.getString("interadscount", interAdsCount);

            //先用本地保存的值填充
            bannerAdId = prefs.getString("maxBannerID", bannerAdId);
            interstitialAdId = prefs.getString("maxInterID", interstitialAdId);
            rewardAdId = prefs.getString("maxRewardID", rewardAdId);
            //开屏广告开关
            splashAdSwitch = prefs.getString("splashAdSwitch", splashAdSwitch);
            // The cached Adjust token only replaces the field; the Adjust SDK already started
            // above with the init argument.
            adjustToken = prefs.getString("adjust_token", adjustToken);
            importantToken = prefs.getString("hwImportantToken", importantToken);
            guideFinishToken = prefs.getString("hwGuideFinishToken", guideFinishToken);
            levelToken = prefs.getString("hwLevelToken", levelToken);
            monetizationToken = prefs.getString("hwMonetizationToken", monetizationToken);
            purchaseToken = prefs.getString("hwPurchaseToken", purchaseToken);
            videoHighToken = prefs.getString("hwVideohighToken",videoHighToken);
            videoLowToken = prefs.getString("hwVideolowToken",videoLowToken);
            showCloseToken = prefs.getString("hwShowCloseToken",showCloseToken);

            //有服务端参数的时候先初始化applovin sdk，保证sdk可以直接被调用
            initAppLovinSdk();
            // Marks the SDK as started, so that a later parseServerJson only updates fields and
            // preferences.
            serverParamsCached = true;
        }else{//首次请求服务端参数
            Log.i("ElbeBexMain","preInit: 新安装，向adconsole请求参数");
            // With no cache yet, the AppLovin SDK starts only after parseServerJson succeeds, so
            // no ad can load before the first successful response.
            initHwSdk(consoleAppId,abTest);
        }
        // A new day with a cache does both: the SDK has already started from cached values, and
        // this refetch refreshes the cache. Ad objects already built keep the ids they were
        // created with.
        if(isNewDay && hasMaxServerParams){
            Log.i("ElbeBexMain","preInit: 过了一天，向adconsole请求参数，更新本地存储的值");
            initHwSdk(consoleAppId,abTest);
        }
    }

    /**
     *
     * @param context
     * @param consoleAppId ,对应console控制台上面的ID
     * @param adjustToken,adjust上面的token
     * @param packageName ,对应google store上面包名
     * @param enableFirebase
     * @param abTest,作为hwABtest参数发送给服务端
     */
    public void initWithAbTest(Context context, String consoleAppId, String adjustToken, String packageName,
                               String enableFirebase,String abTest){
        // abTest must be assigned before init, because init passes this field to initHwSdk.
        this.abTest=abTest;
        init(context,consoleAppId,adjustToken,packageName,enableFirebase);
    }

    public final void initAppLovinSdk(){

        // Reads the flags from preferences. On the first-install path, parseServerJson commits
        // maxDebugger and maxLog before posting this call to the UI thread.
        mediationDebugger = prefs.getString("maxDebugger","0");
        if("1".equals(mediationDebugger)) {
            AppLovinSdk.getInstance(context).showMediationDebugger();
        }

        verboseLog = prefs.getString("maxLog","0");
        if("1".equals(verboseLog)) {
            AppLovinSdk.getInstance(context).getSettings().setVerboseLogging(true);
        }

        AppLovinSdk.getInstance(context).setMediationProvider( "max" );
        // Ads are created only in this completion callback, so no create* method runs before the
        // SDK reports that it is initialized. An empty banner id skips only the banner; the
        // interstitial and rewarded creations run regardless.
        AppLovinSdk.initializeSdk( context,new AppLovinSdk.SdkInitializationListener(){
            @Override
            public void onSdkInitialized( final AppLovinSdkConfiguration sdkConfiguration )
            {
                Log.i("ElbeBexMain", "onSdkInitialized: ");
                // AppLovin SDK is initialized, start loading ads
                createInterstitialAd();
                createRewardAd();
                if(TextUtils.isEmpty(bannerAdId)){
                    return;
                }
                createBannerAd();
            }
        } );
    }

    /**
     * Builds the parameter URL and starts the fetch, which waits for a network connection. A
     * consoleAppId without "http" and shorter than 20 characters is treated as an app id and
     * placed in the default endpoint; any other value is used as the whole URL, and "&country=" is
     * appended to it.
     */
    public final void initHwSdk(String consoleAppId, String abTest){
        Log.i("ElbeBexMain","onCreate: initHwSDK");
        String url = consoleAppId;
        if (!url.contains("http") && url.length() < 20) {
            url = "https://console.adconsole.example/advertise/tab_json?appid=" + consoleAppId;
        }
        String country = getCountryCode(context);
        // A locale country that is not two letters, such as an empty string for a language-only
        // locale, is sent as "-1".
        if(country.length()!=2) {
            country = "-1";
        }
        url = url+"&country="+country;

        // With a non-null abTest, the country parameter is appended a second time together with
        // hwABtest. init always passes the field, which defaults to "0".
        if(abTest!=null) {
            url += "&country=" + country + "&hwABtest=" + abTest;
        }

        Log.i("ElbeBexMain","onCreate: strURl:"+url);
        initSdkWhenNetworkReady(url);
    }

    public final void initAdjust(){
        // Uses the production environment with verbose logging; the three listeners below only
        // log.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(context, adjustToken, environment);
        Log.i("ElbeBexMain", "Init: " + "AppToken：" + this.adjustToken);
        Log.i("ElbeBexMain", "environment: " + environment);
        config.setLogLevel(LogLevel.VERBOSE);
        // set attribution callback
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                Log.i("ElbeBexMain", "onAttributionChanged: "+attribution.toString());
            }
        });

        // set event success tracking delegate
        config.setOnEventTrackingSucceededListener(new OnEventTrackingSucceededListener() {
            @Override
            public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccess) {
                Log.i("ElbeBexMain", "onFinishedEventTrackingSucceeded: "+eventSuccess.toString());
            }
        });

        // set event failure tracking delegate
        config.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {
            @Override
            public void onFinishedEventTrackingFailed(AdjustEventFailure eventFailure) {
                Log.i("ElbeBexMain", "onFinishedEventTrackingFailed: "+eventFailure.toString());
            }
        });

        // set default tracker
        config.setDefaultTracker("AJElbeBex");

        // send in background
        config.setSendInBackground(true);

        // Adjust.onCreate must run before any trackEvent call. It takes the adjustToken field as
        // it stands at this point, which is the init argument.
        Adjust.onCreate(config);

        //监听Activity生命周期，转发给Adjust
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
    }

    /**
     * Reads Configuration.locale, the primary locale. getCountry returns an uppercase two-letter
     * code or an empty string.
     */
    public final String getCountryCode(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getCountry();//获取国家
    }

    /**
     * 初始化sdk，没有网络时10秒后重试
     * @param url
     */
    public final void initSdkWhenNetworkReady(String url){
        // Checks connectivity once. When offline, the method reschedules itself every 10 seconds,
        // with no limit, until a network is reported.
        if(isNetworkAvailable(this.context)){
            Log.i("ElbeBexMain","InitSDK: network available");
            fetchServerParams(url);
        }else{
            // The Handler binds to the calling thread's Looper, so the caller must be on a Looper
            // thread. The retry path from onFailure posts through the main Looper, so that path
            // satisfies this.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    Log.i("ElbeBexMain","InitSDK: network not available");
                    initSdkWhenNetworkReady(url);
                }
            }, 10000);

        }
    }

    //判断网络是否可用
    public final boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo reports only that a connection exists, not that the server can be
        // reached. A fetch can still fail and then go through onFailure's 10-second retry.
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    //判断是否是新的一天
    public final boolean isNewDay(){
        // Compares calendar dates formatted in the default time zone, so crossing local midnight
        // counts as a new day however few hours have passed. Example: a last login at 23:59 on one
        // date and now 00:01 on the next date give different strings, so the method returns true.
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentTimeString = simpleDateFormat.format(currentTime);

        long lastLoginTime = prefs.getLong("LastLoginTime", 0);
        String lastLoginTimeString = simpleDateFormat.format(lastLoginTime);
        Log.i("ElbeBexMain", "isNewDay: lastLoginTime:"+lastLoginTimeString);
        Log.i("ElbeBexMain", "isNewDay: currentTime:"+currentTimeString);
        Log.i("ElbeBexMain", "isNewDay: currentTime.equals(lastLoginTime):"+currentTimeString.equals(lastLoginTimeString));
        // LastLoginTime is updated only on a new day. The commit also flushes any other edits
        // pending on the shared editor.
        if (!currentTimeString.equals(lastLoginTimeString)) {
            prefsEditor.putLong("LastLoginTime", currentTime);
            prefsEditor.commit();
            return true;
        }else {
            return false;
        }
    }


    /**
     * Catches only exceptions thrown while the call is built and enqueued. Failures in the
     * asynchronous callbacks are handled inside requestServerParams.
     */
    public final void fetchServerParams(String url) {
        try {
            Log.i("ElbeBexMain", "Time2 parseServerParams");
            requestServerParams(url);
        } catch (Exception e) {
            Log.i("ElbeBexMain", "initHwSDK: " + e.toString());
            e.printStackTrace();
        }
    }


    //banner广告
    public final void createBannerAd(){
        // Creating the banner needs a non-blank id of at least five characters; a shorter id
        // returns without building a view.
        Log.i("ElbeBexMain", "createBannerAd: 111111111111111:"+bannerAdId);
        if(TextUtils.isEmpty(this.bannerAdId.trim())){
            Log.i("ElbeBexMain", "createBannerAd: no banner id 22222222222");
            return;
        }
        Log.i("ElbeBexMain", "createBannerAd: 3333333333333:"+bannerAdId.length());

        if(bannerAdId.length()<5){
            Log.i("ElbeBexMain", "createBannerAd: 44444444444444444");
            return;
        }

        Log.i("ElbeBexMain", "createBannerAd: 5555555555555555555");
        // The view and its listener are built once and then reused; later calls only attach the
        // view again and reload it.
        if(bannerView==null) {
            bannerView = new MaxAdView(bannerAdId, activity);
            bannerView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {
                    Log.i("ElbeBexMain", "onAdExpanded: ");
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                    Log.i("ElbeBexMain", "onAdCollapsed: ");
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.i("ElbeBexMain", "banner onAdLoaded: ");

                    // hwBannerLoaded decides whether showBanner shows the banner or reloads it.
                    // Only a load failure clears it.
                    hwBannerLoaded = true;
                    if (bannerListener != null) {
                        bannerListener.onBannerLoadSuccess();
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.i("ElbeBexMain", "onAdDisplayed: ");
                    // Banner revenue is sent when the ad is displayed, as an LTV callback string
                    // of the form network_Banner_Android_revenue.
                    bannerNetwork = normalizeNetworkName(ad.getNetworkName());
                    Log.i("ElbeBexMain", "onAdRevenuePaid: banner："+ad.getNetworkName()+" revenue:"+ad.getRevenue());
                    trackLtvRevenue(bannerNetwork+"_Banner_Android_"+ad.getRevenue());
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Log.i("ElbeBexMain", "onAdHidden: ");
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Log.i("ElbeBexMain", "onAdClicked: ");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.i("ElbeBexMain", "banner onAdLoadFailed: ");

                    hwBannerLoaded = false;
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.i("ElbeBexMain", "onAdDisplayFailed: ");
                }
            });
        }
        attachBannerView();
    }

    public final void attachBannerView() {
        // The banner is full width, with a height of 90 dp on large screens and 50 dp otherwise,
        // converted to pixels.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Stretch to the width of the screen for banners to be fully functional
        int heightPx = AppLovinSdkUtils.dpToPx( context, isTablet( context ) ? 90 : 50 );

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( width, heightPx );
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;

        // A view can have only one parent, and adding a view that already has one throws
        // IllegalStateException, so the banner is detached before it is added again.
        if(bannerView!=null){
            ViewGroup parent = (ViewGroup) bannerView.getParent();
            if(parent!=null){
                parent.removeView(bannerView);
            }
        }

        // Adds the banner over the activity content at bottom centre. bannerView is non-null here
        // for both callers: createBannerAd after building it, and showBanner after checking it.
        activity.addContentView( bannerView, params );

        // Load the ad
        bannerView.loadAd();
    }

    public final boolean isTablet(Context context) {
        // A screen layout size class of LARGE or above counts as a tablet.
        return ( context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK ) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    //已加载就显示并开始自动刷新，否则重新加载
    public void showBanner(){
        Log.i("ElbeBexMain", "showBanner: ");
        if(TextUtils.isEmpty(this.bannerAdId)){
            Log.i("ElbeBexMain", "showBanner: 2222222222");
            return;
        }
        if (bannerView != null) {
            // If a banner is loaded, it is made visible and auto refresh resumes. If not,
            // attachBannerView attaches the view again and starts a new load; if there is no view
            // yet, createBannerAd builds, attaches and loads one.
            if (isHwBannerAdLoaded()) {
                Log.i("ElbeBexMain", "showBanner: banner loaded");
                bannerView.setVisibility(View.VISIBLE);

                // Start refresh timer for MAX banner ad
                bannerView.startAutoRefresh();
            } else {
                attachBannerView();
            }
        } else {
            createBannerAd();
        }
    }

    /**
     * 隐藏banner并停止自动刷新
     */
    public void hideBanner(){
        // The banner stays attached and loaded, so showBanner can make it visible again without
        // reloading.
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);

            // Stop refresh timer for MAX banner ad
            bannerView.stopAutoRefresh();
        }
    }


    /**
     * 返回是否有预加载好的banner广告
     * @return
     */
    public boolean isHwBannerAdLoaded(){
        Log.i("ElbeBexMain", "isHwBannerAdLoaded: "+hwBannerLoaded);
        return hwBannerLoaded;
    }





    //插屏广告 --------------------------------start------------------------------------------------
    /**
     * Max插屏广告
      */
    public final void createInterstitialAd(){
        // Empty IDs and IDs shorter than 5 characters are skipped. A later loadInterstitial
        // finds interstitialAd still null and tries again.
        if(TextUtils.isEmpty(interstitialAdId)){
            return;
        }

        if(interstitialAdId.length()<5){
            return;
        }

        // Each call builds a new ad object with a new listener. loadInterstitial calls this only
        // while interstitialAd is still null.
        interstitialAd = new MaxInterstitialAd( interstitialAdId, activity );
        interstitialAd.setListener( new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i("ElbeBexMain", "onAdLoaded: ");
                // Reset retry attempt
                interRetryAttempt = 0;
                buildEventLabel("ElbeBex", "InterLoaded", "True");
                // Integer seconds since the last loadInterstitial call. Example: a request at
                // 10000 ms and a load at 13500 ms give 3500 / 1000 = 3 in the label.
                long interLoadedSuccessSec = (System.currentTimeMillis() - interRequestTime) / 1000;
                buildEventLabel("ElbeBex", "InterLoadedSuccessTime", interLoadedSuccessSec + "");

                //判断是否是facebook插屏广告
                if(ad.getNetworkName().contains("Facebook")){
                    // The flag is cleared when the ad is displayed, hidden, or fails to load or
                    // display, so isFacebookInter reports only on an ad that is loaded and not yet
                    // shown.
                    facebookInter = true;
                }
                if(interstitialListener!=null){interstitialListener.onInterstitialLoaded();}
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.i("ElbeBexMain", "onAdDisplayed: ");
                buildEventLabel("ElbeBex", "InterShow", "Inter");

                facebookInter=false;
                //通知开发者，展示广告了
                if(interstitialListener!=null){interstitialListener.onInterstitialShown();}

                interNetwork = ad.getNetworkName();
                final String networkName = normalizeNetworkName(interNetwork);
                Log.i("ElbeBexMain", "onAdDisplayed: adValue："+networkName);
                // The show event is sent first, and the general ad event is sent 40 ms later
                // through a Handler, which keeps the two Adjust events in that order.
                trackAdShowCloseEvent(networkName+"_Inter_Android_Show");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trackAdEvent(networkName+"_Inter_Android");
                    }
                }, 40);

                //记录最后一次展示广告的时间
                updateLastShowTime();

                // Interstitial revenue goes to Firebase at display time, while the Adjust LTV
                // string for interstitials is sent on hide.
                logFirebaseRevenue(ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.i("ElbeBexMain", "onAdHidden: ");
                // The reload starts before the game is notified, so a new load is already running
                // when play resumes.
                facebookInter=false;
                //广告隐藏后重新加载插屏广告
                loadInterstitial();
                interNetwork = ad.getNetworkName();
                final String networkName = normalizeNetworkName(interNetwork);

                //通知开发者，广告关闭了
                if(interstitialListener!=null){
                    // The dismissal callback reports whether the raw network name contains either
                    // of the two checked substrings. The same test is repeated in
                    // onAdDisplayFailed and onRewardClosed.
                    boolean isFborAdmob = false;
                    if (interNetwork.contains("Google") || interNetwork.contains("Facebook")){
                        isFborAdmob = true;
                        Log.i("ElbeBexMain", "onAdHidden: isFborAdmob is true");
                    }

                    interstitialListener.onInterstitialDismissed(isFborAdmob);
                }
                trackAdShowCloseEvent(networkName+"_Inter_Android_Close");

                // Updating the time again on close means the next pacing window counts from when
                // the ad was closed, not from when it was shown.
                updateLastShowTime();

                Log.i("ElbeBexMain", "onAdRevenuePaid: inter："+ad.getNetworkName()+" revenue:"+ad.getRevenue());
                trackLtvRevenue(networkName+"_Inter_Android_"+ad.getRevenue());
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.i("ElbeBexMain", "onAdClicked: ");
                buildEventLabel("ElbeBex", "InterClick", "Inter");

                //通知开发者，广告被点击了
                if(interstitialListener!=null){interstitialListener.onInterstitialClicked();}
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

                Log.i("ElbeBexMain", "onAdLoadFailed: ");
                buildEventLabel("ElbeBex", "InterLoaded", "Failed");
                long interLoadedFailSec = (System.currentTimeMillis() - interRequestTime) / 1000;
                buildEventLabel("ElbeBex", "InterLoadedFailedTime", interLoadedFailSec + "");

                facebookInter=false;

                // Interstitial ad failed to load, retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
                interRetryAttempt++;

                //通知开发者，加载失败了
                if(interstitialListener!=null){interstitialListener.onInterstitialFailed();}

                // The retry delay doubles with each consecutive failure and is capped at 2^6
                // seconds. Failures 1, 2 and 3 wait 2, 4 and 8 s, and the sixth failure and later
                // wait 64 s; a successful load resets interRetryAttempt to 0.
                long retryDelay = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, interRetryAttempt ) ) );
                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The retry reloads the existing interstitialAd. interRequestTime is not
                        // refreshed, so the later load-time label counts from the original
                        // request.
                        interstitialAd.loadAd();
                    }
                }, retryDelay );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.i("ElbeBexMain", "onAdDisplayFailed: ");
                facebookInter=false;
                // A failed display still reports a dismissal, so the game continues as if the ad
                // had closed. The reload starts before the listener call.
                loadInterstitial();

                //通知开发者，广告关闭了
                if(interstitialListener!=null){
                    boolean isFborAdmob = false;
                    if (ad.getNetworkName().contains("Google")||ad.getNetworkName().contains("Facebook")){
                        isFborAdmob = true;
                        Log.i("ElbeBexMain", "onAdHidden: isFborAdmob is true");
                    }

                    interstitialListener.onInterstitialDismissed(isFborAdmob);
                }
            }
        } );

        interstitialAd.loadAd();
    }


    /**
     * Maps a raw network name to a short label by substring match, checked in a fixed order so
     * that the first match wins. Names that match none are returned unchanged, and the result is
     * used as the prefix of Adjust callback values.
     */
    public final String normalizeNetworkName(String networkName) {
        if(networkName.contains("Pangle")){
            networkName = "CSJ";
        }else if(networkName.contains("Unity")){
            networkName = "UnityAds";
        }else if(networkName.contains("Google")){
            networkName = "Admob";
        }else if(networkName.contains("AdColony")){
            networkName = "AdColony";
        }else if(networkName.contains("Facebook")){
            networkName = "Facebook";
        }else if(networkName.contains("InMobi")){
            networkName = "InMobi";
        }else if(networkName.contains("IronSource")){
            networkName = "IronSource";
        }else if(networkName.contains("Vungle")){
            networkName = "Vungle";
        }else if(networkName.contains("Fyber")){
            networkName = "Fyber";
        }else if(networkName.contains("Tapjoy")){
            networkName = "Tapjoy";
        }else if(networkName.contains("Mintegral")){
            networkName = "Mintegral";
        }else if(networkName.contains("Chartboost")){
            networkName = "Chartboost";
        }
        return networkName;
    }

    public final void loadInterstitial(){
        Log.i("ElbeBexMain", "loadHwInterAd: ");
        // Resets the request time and builds a label even when an ad is already loaded. Later
        // load-time labels measure from this moment.
        interRequestTime = System.currentTimeMillis();
        buildEventLabel("ElbeBex", "InterRequest", "True");
        if ( interstitialAd != null )
        {
            interstitialAd.loadAd();
        }else {
            createInterstitialAd();
        }
    }

    public final void showInterstitial(){
        // Nothing is shown unless the ad is ready, but lastShowAdTime is still updated below,
        // which restarts the pacing window even when no ad appeared.
        if ( interstitialAd != null && interstitialAd.isReady() ){
            // A thread id of 1 shows the ad directly; on any other thread the show is posted
            // through runOnUiThread.
            if(Thread.currentThread().getId()==1){
                Log.i("ElbeBexMain","showInter: current id："+Thread.currentThread().getId());
                interstitialAd.showAd();
            }else{
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("ElbeBexMain","showInter current id："+Thread.currentThread().getId());
                        interstitialAd.showAd();
                    }
                });
            }
            // Resets the game count in memory only. The stored playedGameCount is overwritten on
            // the next incrementPlayedGameCount, which writes 1.
            playedGameCount = 0;
        }
        updateLastShowTime();
    }

    /**
     * Each call counts one game and saves it, so it belongs once per finished game. It returns
     * true only when the ad is ready and all of these hold: installed longer than noAdTime
     * seconds, at least noAdsInterval seconds since the last ad, and either interAdsInterval
     * seconds have passed or playedGameCount has reached a positive interAdsCount.
     */
    public boolean isInterstitialReady() {
        //玩过游戏的次数+1
        incrementPlayedGameCount();

        // Example with the defaults: installed 200 s ago (more than 120), last ad 25 s ago (at
        // least 20 but under 35), interAdsCount 3 and a count of 3 after this call. The count
        // clause passes, so the result depends on isReady; with interAdsCount 0 only the 35 s
        // interval can pass. A missing InstallTime defaults to now, which gives 0 elapsed and
        // false.
        hwInterLoaded = false;
        //从第一次安装起经过的时间
        long timeAfterFirstInstall = System.currentTimeMillis() - prefs.getLong("InstallTime",System.currentTimeMillis());

        //安装时长、与上次广告的间隔都要满足，插屏间隔和游戏次数至少满足一个
        if((timeAfterFirstInstall > Long.parseLong(noAdTime)*1000) &&
                (System.currentTimeMillis() - lastShowAdTime >= Long.parseLong(noAdsInterval)*1000) &&
                (System.currentTimeMillis() - lastShowAdTime >= Long.parseLong(interAdsInterval) * 1000
                        ||(Integer.parseInt(interAdsCount)>0 && playedGameCount >=Integer.parseInt(interAdsCount)))){
            hwInterLoaded = (interstitialAd != null && interstitialAd.isReady());
            Log.i("ElbeBexMain","isHwInterAdLoaded: "+hwInterLoaded);
            if(hwInterLoaded) {
                buildEventLabel("ElbeBex", "isInterLoaded", "True");
                return true;
            }
        }
        buildEventLabel("ElbeBex", "isInterLoaded", "False");
        // At this point hwInterLoaded is false: either the pacing test failed and the flag kept
        // its reset value, or the ad was not ready.
        return hwInterLoaded;
    }

    /**
     * 当前加载的插屏广告是否来自facebook
     */
    public boolean isFacebookInter(){
        Log.i("ElbeBexMain", "isFacebookInter: " + facebookInter);
        return facebookInter;
    }

    /**
     * 满足插屏转视频条件时展示激励视频；否则满足插屏展示条件并且预加载成功的，就展示插屏广告，否则就去预加载广告
     */
    public void showHwInterstitial(){
        Log.i("ElbeBexMain", "showHwInterAd: ");
        // Conversion to a rewarded ad is checked first. isInterstitialReady, and with it the
        // game-count increment, runs only when no conversion happens.
        if (shouldShowRewardForInter()) {
            //插屏转视频已经达到展示条件
            showingRewardForInter = true;
            //今天观看插屏转视频次数+1
            todayWatchTimes += 1;
            // The daily count is saved before the ad is shown; init resets the stored count to 0
            // on a new day.
            prefsEditor.putInt("todayWatchTimes", todayWatchTimes);
            prefsEditor.commit();

            // With showingRewardForInter set, onRewardClosed later sends an interstitial dismissal
            // instead of the reward callbacks.
            showReward("test");
        } else if(isInterstitialReady()) {
            showInterstitial();
        }else{
            // When pacing fails or no ad is ready, a load starts so that an ad may be ready at the
            // next call.
            loadInterstitial();
        }
    }
    //插屏广告 --------------------------------end------------------------------------------------



    //激励视频广告 --------------------------------start------------------------------------------------
    public final void createRewardAd() {
        // Called at SDK init, by loadRewardAd while rewardedAd is null, and by showRewardAdNow
        // when the ad is not ready. Each call sets a new listener and starts a load.
        rewardedAd = MaxRewardedAd.getInstance( rewardAdId, activity );
        rewardedAd.setListener( new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                Log.i("ElbeBexMain", "onRewardedVideoStarted: ");
                buildEventLabel("ElbeBex", "RewardShow", rewardScene);
                // Re-arms the single close dispatch for this showing. Whichever of onUserRewarded
                // or onAdHidden comes first calls onRewardClosed and clears the flag.
                rewardCallbackPending = true;

                //通知开发者
                if(rewardVideoListener!=null){rewardVideoListener.onRewardedVideoStarted();}

                rewardNetwork = ad.getNetworkName();
                final String networkName = normalizeNetworkName(rewardNetwork);
                Log.i("ElbeBexMain", "onRewardedVideoStarted: adValue："+networkName+" ad unitid:"+ad.getAdUnitId());
                trackAdShowCloseEvent(networkName+"_Reward_Android_Show");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trackAdEvent(networkName+"_Reward_Android");
                    }
                }, 40);

                //记录最后一次展示广告的时间
                updateLastShowTime();
                logFirebaseRevenue(ad);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                Log.i("ElbeBexMain", "onRewardedVideoCompleted: ");
            }

            @Override
            public void onUserRewarded( MaxAd ad, MaxReward reward )
            {
                Log.i("ElbeBexMain", "onUserRewarded: ");
                //观看激励视频完毕
                buildEventLabel("ElbeBex", "RewardSuccess", rewardScene);

                rewardNetwork = ad.getNetworkName();
                final String networkName = normalizeNetworkName(rewardNetwork);
                // For rewarded ads, the close event and the LTV revenue are sent when the reward
                // is granted, so a video closed without a reward sends neither.
                trackAdShowCloseEvent(networkName+"_Reward_Android_Close");
                Log.i("ElbeBexMain", "onAdRevenuePaid: reward："+ad.getNetworkName()+" revenue:"+ad.getRevenue());
                trackLtvRevenue(networkName+"_Reward_Android_"+ad.getRevenue());

                // Must be set before onRewardClosed below, which reads it to send the completed
                // callback.
                rewardWatchSuccess = true;

                if(rewardCallbackPending){
                    Log.i("ElbeBexMain", "onUserRewarded: postRewardCloseCallBack");
                    onRewardClosed(ad);
                    rewardCallbackPending = false;
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i("ElbeBexMain", "onAdLoaded: ");
                rewardRetryAttempt=0;
                buildEventLabel("ElbeBex", "RewardLoaded", "True");
                long rewardLoadedSuccessSec = (System.currentTimeMillis() - rewardRequestTime) / 1000;
                buildEventLabel("ElbeBex", "RewardLoadedSuccessTime", rewardLoadedSuccessSec + "");
                Log.i("ElbeBexMain", "onRewardedVideoLoadSuccess: "+rewardLoadedSuccessSec);
                rewardLoaded = true;
                Log.i("ElbeBexMain", "Time5 rewardLoadedSuccess");

                //通知开发者
                if(rewardVideoListener!=null){rewardVideoListener.onRewardedVideoLoadSuccess();}
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.i("ElbeBexMain", "onAdDisplayed: ");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.i("ElbeBexMain", "onAdHidden: ");
                // Reached here without an earlier reward grant, the dispatch runs with
                // rewardWatchSuccess false and sends only the closed callback.
                if(rewardCallbackPending){
                    Log.i("ElbeBexMain", "onAdHidden: postRewardCloseCallBack");
                    onRewardClosed(ad);
                    rewardCallbackPending = false;
                }
                //重新加载
                updateLastShowTime();
                // Runs after updateLastShowTime, so interstitial pacing restarts from the moment
                // the rewarded ad closed.
                loadRewardAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.i("ElbeBexMain", "onAdClicked: ");
                buildEventLabel("ElbeBex", "RewardClick", rewardScene);
                //通知开发者
                if(rewardVideoListener!=null){rewardVideoListener.onRewardedVideoClicked();}
            }

            /**
             * 加载失败后按指数增长的间隔重试
             * @param adUnitId
             * @param error
             */
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.i("ElbeBexMain", "onAdLoadFailed: ");
                rewardRetryAttempt++;
                buildEventLabel("ElbeBex", "RewardLoaded", "Failed");

                Log.i("ElbeBexMain", "onRewardedVideoLoadFailure: "+error.getCode()+" rewardRetryAttempt:"+rewardRetryAttempt);
                long rewardLoadedFailSec = (System.currentTimeMillis() - rewardRequestTime) / 1000;
                buildEventLabel("ElbeBex", "RewardLoadedFailedTime", rewardLoadedFailSec + "");
                rewardLoaded = false;

                //通知开发者
                if(rewardVideoListener!=null){rewardVideoListener.onRewardedVideoLoadFailure();}

                // Same backoff as interstitials: 2, 4, 8 seconds and so on, capped at 64 s from
                // the sixth failure. onAdLoaded resets rewardRetryAttempt.
                long retryDelay = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, rewardRetryAttempt ) ) );
                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Reloads the existing rewardedAd without refreshing rewardRequestTime, so
                        // the next load-time label counts from the original request.
                        rewardedAd.loadAd();
                    }
                }, retryDelay );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.i("ElbeBexMain", "onAdDisplayFailed: ");
                buildEventLabel("ElbeBex", "RewardFailed", rewardScene);
                //不再播放了，去预加载广告
                rewardLoaded = false;
                rewardWatchSuccess = false;
                if(rewardVideoListener!=null){
                    Log.i("ElbeBexMain", "onAdDisplayFailed: onRewardedVideoPlaybackError");
                    // A display failure notifies the listener directly, outside onRewardClosed and
                    // its three-second throttle.
                    rewardVideoListener.onRewardedVideoClosed();
                }
                loadRewardAd();
            }
        } );

        rewardedAd.loadAd();
    }


    public final void logFirebaseRevenue(MaxAd ad) {
        // Any value other than "no" sends the event; init sets "yes" or leaves "no".
        if("no".equals(firebaseEnabled)){
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle analyticsParam = new Bundle();
        // The raw MAX revenue value, the network name and the format display name go into a single
        // Firebase event.
        double impressionRevenue= ad.getRevenue(); //revenue in dollars
        analyticsParam.putDouble("value", impressionRevenue);
        analyticsParam.putString("currency", "USD");
        String networkName = ad.getNetworkName();
        analyticsParam.putString("adNetwork", networkName);
        analyticsParam.putString("adFormat", ad.getFormat().getDisplayName());
        firebaseAnalytics.logEvent("Ad_Impression_Revenue1", analyticsParam);
        Log.i("ElbeBexMain", "postFirebaseEvent: "+ "revenue:"+impressionRevenue+" networkName:"+networkName);
    }

    /**
     * 激励视频关闭后通知开发者：插屏转视频时回调插屏关闭，否则按观看是否成功回调激励视频结果
     */
    public final void onRewardClosed(MaxAd ad) {
        Log.i("ElbeBexMain", "postRewardCloseCallBack: ");
        // Throttled by shouldSendRewardCallback: a call within 3 s of the previous one sends
        // nothing and leaves the flags as they are. lastShowAdTime is updated in both cases.
        if(shouldSendRewardCallback()) {
            Log.i("ElbeBexMain", "postRewardCloseCallBack:  reward close send callback");
            rewardLoaded = false;
            // A conversion started from showHwInterstitial ends as an interstitial dismissal,
            // whether or not the reward was granted.
            if(showingRewardForInter){
                if (interstitialListener != null) {
                    boolean isFborAdmob = false;
                    if (ad.getNetworkName().contains("Google") || ad.getNetworkName().contains("Facebook")) {
                        isFborAdmob = true;
                        Log.i("ElbeBexMain", "onAdHidden: isFborAdmob is true");
                    }
                    interstitialListener.onInterstitialDismissed(isFborAdmob);
                }
            }else {
                if (rewardWatchSuccess) {
                    Log.i("ElbeBexMain", "postRewardCloseCallBack: reward watch success");
                    buildEventLabel("ElbeBex", "RewardShowSuccess", rewardScene);
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onRewardedVideoCompleted();
                        rewardVideoListener.onRewardedVideoClosed();
                    }
                } else {
                    Log.i("ElbeBexMain", "postRewardCloseCallBack: reward watch failed");
                    if (rewardVideoListener != null) {
                        Log.i("ElbeBexMain", "onAdHidden: onRewardedVideoPlaybackError");
                        rewardVideoListener.onRewardedVideoClosed();
                    }
                }
            }
            // Both flags are reset only when a callback was sent, so a throttled call keeps them
            // for the next dispatch.
            rewardWatchSuccess = false;
            showingRewardForInter=false;
            Log.i("ElbeBexMain", "Time6 reloadReward");
        }else{//距离上次回调太快了
            Log.i("ElbeBexMain", "postRewardCloseCallBack: send callback too fast");
        }
        updateLastShowTime();
    }

    public final void loadRewardAd(){
        Log.i("ElbeBexMain", "loadHwRewardAd: "+Thread.currentThread().getId());
        // This request time feeds the load-duration labels in onAdLoaded and onAdLoadFailed.
        rewardRequestTime = System.currentTimeMillis();
        buildEventLabel("ElbeBex", "RewardRequest", "True");
        if (rewardedAd != null ){
            Log.i("ElbeBexMain", "loadHwRewardAd: loadAd");
            rewardedAd.loadAd();
        }else {
            Log.i("ElbeBexMain", "loadHwRewardAd: create reward ad");
            createRewardAd();
        }
    }

    /**
     * Reports the flag kept by the listener rather than asking the SDK, and records a label on
     * each check.
     */
    public boolean isRewardLoaded(){
        Log.i("ElbeBexMain", "isHwRewardAdLoaded: "+rewardLoaded);
        if(rewardLoaded){
            buildEventLabel("ElbeBex", "isRewardLoaded", "True");
        }else{
            buildEventLabel("ElbeBex", "isRewardLoaded", "False");
        }
        return rewardLoaded;
    }

    public void showReward(String scene){
        // The scene is stored both in the field and in preferences before the ad is shown.
        rewardScene = scene;
        Log.i("ElbeBexMain", "ShowReward: rewardId:" + rewardAdId+" Thread id:"+Thread.currentThread().getId());
        prefsEditor.putString("RewardScene", scene);
        prefsEditor.commit();
        // A thread id of 1 shows the ad directly; other threads post the show to the UI thread.
        // lastShowAdTime is updated at once, before the ad appears and even when it is not ready.
        if(Thread.currentThread().getId()==1){
            showRewardAdNow();
        }else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRewardAdNow();
                }
            });
        }
        updateLastShowTime();
    }

    // Show reward ad just now
    public final void showRewardAdNow(){
        // When the ad is not ready, a new listener and load are set up instead of a show, and the
        // caller gets no immediate callback from this path.
        if ( rewardedAd != null && rewardedAd.isReady() ){
            rewardedAd.showAd();
        }else {
            Log.i("ElbeBexMain", "showReward: reward is not ready reload");
            createRewardAd();
        }
    }

    /**
     * Example: calls at 5000, 7000 and 11000 ms give true, false and true. 7000 is only 2000 ms
     * after 5000, while 11000 is 4000 ms after 7000, because the stored time moves on every call,
     * rejected ones included.
     */
    public final boolean shouldSendRewardCallback(){
        //两次回调间隔不足3秒时不发送回调
        currentCallbackTime = System.currentTimeMillis();
        boolean canSend = (currentCallbackTime-lastRewardCallbackTime)>=3000;
        lastRewardCallbackTime = currentCallbackTime;
        return canSend;
    }

    public final void requestServerParams(String url) throws Exception {
        Log.i("ElbeBexMain", "parseServerParams: "+url);
        // The "Connection: close" header is set on every request. enqueue runs the call on
        // OkHttp's dispatcher threads, so both callbacks run off the UI thread.
        Request request = new Request.Builder().addHeader("Connection", "close").url(url).build();
        httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("ElbeBexMain", "onFailure: "+e.toString());
                // Tried again 10 s later on the main thread, as without network.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        initSdkWhenNetworkReady(url);
                    }
                }, 10000);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and handled as a failure. parseServerJson is not
                // reached and nothing is cached.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("Unexpected code " + response));
                    return;
                }
                Headers responseHeaders = response.headers();
                // Headers go to stdout as "name: value" and to logcat as the value alone.
                for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                    System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                    Log.i("ElbeBexMain", "onResponse: header "+responseHeaders.value(i));
                }
                Log.i("ElbeBexMain","run: threadid:"+ Thread.currentThread().getId());
                // string() reads the whole body and closes it.
                String result = response.body().string();
                // Parsing runs on the OkHttp thread; parseServerJson moves the SDK initialization
                // to the UI thread itself.
                parseServerJson(result);
            }
        });
    }

    /**
     * Required keys are read with getString, which throws JSONException when a key is absent. The
     * catch then ends the method with earlier fields already overwritten, nothing committed and no
     * retry; the ad ids and the two debug flags are optional and keep their old values when
     * missing.
     */
    public void parseServerJson(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // The pacing values and the splash switch must all be present inside "conf"; the
            // Adjust tokens must be at the top level.
            JSONObject confJson = json.getJSONObject("conf");
            interChangeToVideoCount = confJson.getString("ae");
            interChangeToVideoIntervalTime = confJson.getString("af");
            interAdsInterval = confJson.getString("ab");
            noAdTime = confJson.getString("aa");
            noAdsInterval = confJson.getString("ad");
            interAdsCount = confJson.getString("ac");
            splashAdSwitch = confJson.getString("ce");
            Log.i("ElbeBexMain", "parseJSONWithJSONObject: " + json.toString());

            // A missing id logs an error and keeps the previous value, which may be the cached
            // one.
            if(confJson.has("mb")){
                rewardAdId = confJson.getString("mb");
            }else{
                Log.e("ElbeBexMain","告知对接人员，没有激励id");
            }

            if(confJson.has("mc")){
                interstitialAdId = confJson.getString("mc");
            }else {
                Log.e("ElbeBexMain", "告知对接人员，没有插屏id");
            }

            if(confJson.has("md")){
                bannerAdId = confJson.getString("md");
                Log.i("ElbeBexMain", "parseJSONWithJSONObject: createBannerAd:"+bannerAdId);
            }else {
                Log.e("ElbeBexMain","告知对接人员，没有banner id");
            }

            if(confJson.has("me")){
                mediationDebugger = confJson.getString("me");
            }
            if(confJson.has("mf")){
                verboseLog=confJson.getString("mf");
            }

            adjustToken = json.getString("adjust_token");

            importantToken = json.getString("hwImportantToken");
            guideFinishToken = json.getString("hwGuideFinishToken");
            levelToken = json.getString("hwLevelToken");
            monetizationToken = json.getString("hwMonetizationToken");

            purchaseToken = json.getString("hwPurchaseToken");
            videoHighToken = json.getString("hwVideohighToken");
            videoLowToken = json.getString("hwVideolowToken");
            showCloseToken = json.getString("hwShowCloseToken");

            Log.e("ElbeBexMain","parseJSONWithJSONObject: adjust_token:"+adjustToken);

            //缓存服务端参数
            prefsEditor.putString("interChangeToVideoCount", interChangeToVideoCount);
            prefsEditor.putString("interChangeToVideoIntervalTime", interChangeToVideoIntervalTime);
            prefsEditor.putString("interadsinteral", interAdsInterval);
            prefsEditor.putString("noadtime", noAdTime);
            prefsEditor.putString("hwnoadsinterval", noAdsInterval);
            prefsEditor.putString("interadscount", interAdsCount);
            prefsEditor.putString("maxInterID", interstitialAdId);
            prefsEditor.putString("maxRewardID", rewardAdId);
            prefsEditor.putString("maxBannerID", bannerAdId);
            // hasMaxServerParams lets the next launch start from this cache without waiting for
            // the network.
            prefsEditor.putBoolean("hasMaxServerParams", true);
            prefsEditor.putString("maxDebugger", mediationDebugger);
            prefsEditor.putString("maxLog", verboseLog);
            prefsEditor.putString("splashAdSwitch",splashAdSwitch);
            prefsEditor.putString("adjust_token", adjustToken);
            prefsEditor.putString("hwImportantToken", importantToken);
            prefsEditor.putString("hwGuideFinishToken", guideFinishToken);
            prefsEditor.putString("hwLevelToken", levelToken);
            prefsEditor.putString("hwMonetizationToken", monetizationToken);
            prefsEditor.putString("hwPurchaseToken", purchaseToken);
            prefsEditor.putString("hwVideohighToken",videoHighToken);
            prefsEditor.putString("hwVideolowToken",videoLowToken);
            prefsEditor.putString("hwShowCloseToken",showCloseToken);

            // commit writes synchronously on this worker thread before the SDK initialization is
            // posted, so initAppLovinSdk reads the new maxDebugger and maxLog values.
            prefsEditor.commit();

            // Sends the open event with the token just parsed, after every successful parse.
            trackAppOpenDay();

            //还没有用缓存参数初始化过sdk时，在这里初始化
            if(!serverParamsCached) {
                Log.i("ElbeBexMain", "before init sdk");
                //回调在子线程，要将sdk放到主线程初始化
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initAppLovinSdk();
                    }
                });
            }
        } catch (Exception e) {
            // Any parse or key error ends here; no retry is scheduled.
            Log.i("ElbeBexMain", "parseJSONWithJSONObject: error " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Called by the show and close callbacks and by showInterstitial, showReward and
     * onRewardClosed. Each call restarts both the noAdsInterval and interAdsInterval windows.
     */
    public void updateLastShowTime(){
        lastShowAdTime = System.currentTimeMillis();
    }

    /**
     * 玩的游戏次数+1
     */
    public final void incrementPlayedGameCount(){
        // Committed at once, so the count survives restarts within the same day.
        playedGameCount += 1;
        prefsEditor.putInt("playedGameCount",playedGameCount);
        prefsEditor.commit();
    }

    /**
     * 是否满足插屏转激励视频的条件
     * @return
     */
    public final boolean shouldShowRewardForInter(){
        // The log line parses both server strings, so a non-numeric value throws
        // NumberFormatException here, before the return expression is reached.
        Log.i("ElbeBexMain","isInterChangeToReward: isHwRewardAdLoaded " +
                " todayWatchTimes:"+todayWatchTimes+" Integer.parseInt(interChangeToVideoCount):"+Integer.parseInt(interChangeToVideoCount)+
                " System.currentTimeMillis() - lastShowAdTime:"+(System.currentTimeMillis() - lastShowAdTime)+" Integer.parseInt(interChangeToVideoIntervalTime):"+Integer.parseInt(interChangeToVideoIntervalTime));
        // All three conditions must hold, checked left to right: a rewarded ad is loaded, fewer
        // conversions today than interChangeToVideoCount, and more than
        // interChangeToVideoIntervalTime minutes since the last ad. With the default count "0",
        // todayWatchTimes < 0 never holds, so nothing converts until the server sends a positive
        // count. With count 2 and interval 3, a third conversion in one day is refused, and each
        // conversion needs a gap of more than 180000 ms.
        return isRewardLoaded() && todayWatchTimes < Integer.parseInt(interChangeToVideoCount) &&
            (System.currentTimeMillis() - lastShowAdTime) > (Integer.parseInt(interChangeToVideoIntervalTime) * 60 * 1000);
    }

    /**
     * 为广告回调构建事件label
     * @param primary
     * @param secondary
     * @param tertiary
     */
    public void buildEventLabel(String primary,String secondary,String tertiary){
        // Only stores the label, in the form "ElbeBex:InterLoaded:True". The tertiary part is added
        // only when the secondary part was added.
        eventLabel = primary;
        if(secondary != null && !"".equals(secondary) && !" ".equals(secondary)){
            eventLabel += ":" + secondary;

            if(tertiary != null && !"".equals(tertiary) && !" ".equals(tertiary)){
                eventLabel += ":" + tertiary;
            }
        }
    }

    /**
     * Sends a purchase event, a subscription event and revenue at once, with no server check.
     * value must parse as a double for trackPurchaseRevenue.
     */
    @Deprecated
    public void handlePurchaseLegacy(String purchaseType, String productType,String value) {
        if (purchaseType.contains("HwPurchase")) {//如果是购买相关的
            trackPurchaseEvent(value);
            trackSubscriptionEvent(value,0,"");
            trackPurchaseRevenue(value);
        }
    }

    /**
     * Calls whose purchaseType does not contain "HwPurchase" are ignored. isSubscription is sent
     * as the verification request's isSubscription field and later passed on as the subscription
     * event's purchase type.
     */
    public void handlePurchase(String purchaseType, String amount, String purchaseToken, String productId, int isSubscription, String orderId) {
        if (purchaseType.contains("HwPurchase")) {//如果是购买相关的
            // The purchase is counted only after the server check, on a background thread.
            secondVerifyPurchase(purchaseToken,productId, isSubscription,amount,orderId);
        }
    }

    // 向服务端发起购买二次验证申请
    public final void secondVerifyPurchase(String token, String productId, int purchaseType, String amount, String orderId) {
        // The POST runs on a new thread, and the Adjust events, when sent, are tracked from that
        // thread.
        Log.i("ElbeBexMain", "queryPurchases  secondVerify: productId:" + productId + " purchaseType:" + purchaseType+" number:"+amount);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("ElbeBexMain", "secondVerify: 00000000000000 ");
                    URL url = new URL(verifyUrl);
                    final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setReadTimeout(5000);
                    connection.setConnectTimeout(5000);
                    connection.setRequestProperty("Connection", "close");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    // Form body with every value URL-encoded as UTF-8. consoleAppId and
                    // packageName come from init, and encoding a null value throws.
                    String send = "gb_id=" + URLEncoder.encode(consoleAppId, "UTF-8") + "&purchaseToken=" + URLEncoder.encode(token, "UTF-8") + "&productId=" + URLEncoder.encode(productId, "UTF-8") + "&packageName=" + URLEncoder.encode(packageName, "UTF-8") + "&isSubscription=" + URLEncoder.encode(purchaseType + "", "UTF-8");
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(send.getBytes());
                    outputStream.flush();
                    // Blocks for up to the 5 s connect and read timeouts; only HTTP 200 goes on to
                    // read the body.
                    int responseCode = connection.getResponseCode();
                    // 连接成功
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // 获取响应的输入流对象
                        InputStream is = connection.getInputStream();
                        // 创建字节输出流对象
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        // 定义读取的长度
                        int len = 0;
                        // 定义缓冲区
                        byte buffer[] = new byte[1024];
                        // 按照缓冲区的大小，循环读取
                        while ((len = is.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                        is.close();
                        os.close();
                        // Decoded with the platform default charset.
                        String msg = new String(os.toByteArray());
                        Log.i("ElbeBexMain", "secondVerify: " + msg);
                        JSONObject json = new JSONObject(msg);
                        String code = json.getString("code");
                        // A JSON code of "200" sends the subscription event, with an
                        // orderId/money/purchaseType string, and then the revenue. "201" only
                        // logs, and any other code is ignored.
                        if ("200".equals(code)) {
                            Log.i("ElbeBexMain", "run: 目前是真实购买，内购事件打点，金额：" + amount);
                            String value = "orderId="+orderId+"&money="+amount+"&purchaseType="+purchaseType;
                            trackSubscriptionEvent(amount, purchaseType,value);
                            // A non-numeric amount makes Double.valueOf throw; the catch below
                            // logs it after the subscription event has already been sent.
                            trackPurchaseRevenue(amount);
                        } else if ("201".equals(code)) {
                            Log.i("ElbeBexMain", "run: 目前是沙盒测试，内购事件被过滤，不打点，金额：" + amount);
                        }
                    }
                } catch (Exception e) {
                    Log.i("ElbeBexMain", "secondVerify: " + e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Forwards the value to trackMonetizationEvent, which sends it with monetizationToken.
     */
    public void trackMonetization(String event) {
        trackMonetizationEvent(event);
    }
    /**
     *
     * @param adValue
     * @param adRequirement
     * @param adFormat "Banner","Inter","Reward",
     * @param adClose
     */
    public void formatAdEventName(String adValue, String adRequirement, String adFormat, String adClose){
        String adName = adRequirement + "_" + adFormat + "_" + adClose;
    }
    //-------------------AEO-----------------
    public void trackAeoEvent(String value, String adRequirement, String adFormat, String adClose){
        // The value is used both as the Adjust event token and as the order id, and adName becomes
        // the HWAEO callback parameter. Example: "Level", "Inter", "Close" give
        // "Level_Inter_Close".
        String adName = adRequirement + "_" + adFormat + "_" + adClose;
        if(!value.isEmpty()) {
            AdjustEvent event = new AdjustEvent(value);
            event.addCallbackParameter("HWAEO", adName);
            event.setOrderId(value);
            Adjust.trackEvent(event);
        }else{
            Log.e("ElbeBexMain", "请检查推广AEO事件的Token，是否为空");
        }
    }
    //-------------------开屏广告统计事件上报-----------------
    public void trackSplashAnalytic(){
        Log.i("ElbeBexMain","HwSplashSceenAdAnalytic: ");
        // Fixed value for the splash ad event, sent like other ad events with importantToken.
        String eventValue = "Admob_SP_Android";
        trackAdEvent(eventValue);
    }
    //-------------------APP启动事件-----------------
    public void trackAppOpenDay(){
        Log.i("ElbeBexMain","HwInitAppDayTimes: ");
        // The hw_open parameter is always "0".
        String appOpen = "0";
        AdjustEvent event = new AdjustEvent(importantToken);
        event.addCallbackParameter("hw_open",appOpen);
        Adjust.trackEvent(event);
    }


    //-------------------购买收入事件-----------------
    public void trackPurchaseRevenue(String purchaseValue){
        AdjustEvent event = new AdjustEvent(purchaseToken);
        event.addCallbackParameter("HWPurchase",purchaseValue);
        // purchaseValue must parse as a double, otherwise NumberFormatException is thrown. The
        // revenue is reported in USD.
        event.setRevenue(Double.valueOf(purchaseValue), "USD");
        Adjust.trackEvent(event);
    }
    //-------------------广告事件（统计所有广告数据）-----------------
    public void trackAdEvent(String adValue){
        // General ad event; callers build values such as network_Inter_Android using
        // normalizeNetworkName.
        AdjustEvent event = new AdjustEvent(importantToken);
        event.addCallbackParameter("ElbeBex",adValue);
        Adjust.trackEvent(event);
    }
    //-------------------ltv收入事件-----------------
    public void trackLtvRevenue(String adValue){
        // The value has the form network_format_Android_revenue, with the revenue written in
        // Java's default double format.
        AdjustEvent event = new AdjustEvent(importantToken);
        event.addCallbackParameter("HwLTVRevenue",adValue);
        Adjust.trackEvent(event);
    }
    //-------------------观看广告展示与关闭事件-----------------
    public void trackAdShowCloseEvent(String showCloseValue){
        // Sent with showCloseToken; callers pass values ending in _Show or _Close.
        AdjustEvent event = new AdjustEvent(showCloseToken);
        event.addCallbackParameter("ElbeBex", showCloseValue);
        Adjust.trackEvent(event);
    }

    //-------------------购买事件(埋运营点)-----------------
    public void trackPurchaseEvent(String purchaseValue){
        Log.i("ElbeBexMain","purchase event: "+purchaseValue);
        AdjustEvent event = new AdjustEvent(importantToken);
        event.addCallbackParameter("HwPurchase",purchaseValue);
        Adjust.trackEvent(event);
    }
    //-------------------订阅事件-----------------
    public void trackSubscriptionEvent(String money, int purchaseType, String subscriptionValue){
        Log.i("ElbeBexMain","purchase event: "+money+" scriptionValue:"+subscriptionValue);
        // Sends subscriptionValue as the HwScription callback parameter with importantToken.
        AdjustEvent event = new AdjustEvent(importantToken);
        event.addCallbackParameter("HwScription",subscriptionValue);
        Adjust.trackEvent(event);
    }

    //-------------------变现事件-----------------
    public void trackMonetizationEvent(String monetizationValue){
        // Sends the value as the HwMonetization2 parameter with monetizationToken.
        AdjustEvent event = new AdjustEvent(monetizationToken);
        event.addCallbackParameter("HwMonetization2",monetizationValue);
        Adjust.trackEvent(event);
    }

    /**
     * Registered on the Application in initAdjust, so it receives events for every activity of the
     * app. Only resume and pause are forwarded, which Adjust uses to track sessions.
     */
    public static final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        public ActivityLifecycleListener() {}

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(@NonNull Activity activity) {}

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            Log.i("ElbeBexMain", "onActivityResumed: ");
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Log.i("ElbeBexMain", "onActivityPaused: ");
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }


    /*****监听回调*****/
    public void setBannerListener(ElbeBexBannerListener bannerListener) {
        // Listeners may be set before or after init; every callback site checks for null before
        // calling them.
        this.bannerListener = bannerListener;
    }

    public void setInterstitialListener(ElbeBexInterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public void setRewardVideoListener(ElbeBexRewardVideoListener rewardVideoListener) {
        this.rewardVideoListener = rewardVideoListener;
    }
}
