/*
 * Robolectric tests that drive ChannelManager the way the game does and judge it only by outside
 * effects. Those effects are the callback's event list, the log lines ShadowLog captures under
 * each tag, the views added to the activity's root layout, and toasts. setUp clears every manager
 * singleton by reflection and fixes the clock. launch takes the activity to resumed, while create
 * stops after onCreate, so ad loads posted to the main looper stay unanswered. idle and idleFor
 * then run those posted answers, so every assertion about a load comes after one of them.
 */
package com.raldador.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldador.common.Constants;
import com.raldador.common.callback.RewardVideoAdCallback;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Each job as the game runs it: the host has created MyApplication from the manifest, the test
 * launches AppActivity, then calls ChannelManager. The ad SDKs are the stand-ins in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {
    /**
     * The splash manager logs this line for each splash request; tests count it to tell whether a
     * splash was requested.
     */
    private static final String SPLASH_REQUEST = "SplashAd isn't ready to show, start to request.";
    /**
     * The log tag under which the rewarded-video load is reported.
     */
    private static final String REWARD_TAG = "knife666JsAndroidBridge";

    private ChannelManager channel;
    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private RelativeLayout root;
    /**
     * Records the callback's calls in order, so a test can compare the whole sequence, including
     * errors with their code and text.
     */
    private final List<String> events = new ArrayList<>();
    private final RewardVideoAdCallback callback = new RewardVideoAdCallback() {
        public void onLoad() { events.add("load"); }
        public void onShow() { events.add("show"); }
        public void onReward() { events.add("reward"); }
        public void onClose() { events.add("close"); }
        public void onError(String code, String msg) { events.add("error " + code + " " + msg); }
    };

    /** The managers are singletons that outlive a test here: each test starts with new ones, at a real date. */
    @Before
    public void setUp() throws Exception {
        // Nulls every static field whose type is its own class, so the next getInstance call
        // builds a new manager instead of reusing state from an earlier test.
        for (Class<?> manager : new Class<?>[]{ChannelManager.class, InterstitialAdManager.class, BannerAdManager.class,
                NativeAdManager.class, SplashAdManager.class, RewardVideoAdManager.class}) {
            for (Field field : manager.getDeclaredFields()) {
                if (field.getType() == manager) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        SystemClock.setCurrentTimeMillis(1_760_000_000_000L);
        // Fetched after the reset, so this is the instance built fresh for this test.
        channel = ChannelManager.getInstance();
    }

    /** The host launches AppActivity; its first layout answers the preloads. */
    private void launch() {
        // setup takes the activity all the way to resumed and visible; the tests rely on the
        // preload answers having arrived by the time it returns.
        use(Robolectric.buildActivity(AppActivity.class).setup());
    }

    /** Only onCreate has run, so no preload has been answered yet. */
    private void create() {
        // Tests that use this call showAd or showInterstitial before any load has answered, then
        // idle to let it answer.
        use(Robolectric.buildActivity(AppActivity.class).create());
    }

    private void use(ActivityController<AppActivity> controller) {
        this.controller = controller;
        activity = controller.get();
        // The RelativeLayout that AppActivity set as its content is the first child of
        // android.R.id.content.
        root = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle() {
        // Runs every task that is due now on the paused main looper without moving the clock, so
        // loads posted with no delay get answered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(Duration duration) {
        // Moves the clock forward by the given duration and runs each delayed task as its time
        // comes; the splash timeout and the load retry are reached this way.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static List<String> logs(String tag, String prefix) {
        // Matching is by prefix, so a line with more text after the checked words still counts,
        // and an empty prefix keeps every line under the tag.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    private static void assertBottomCentre(View view) {
        // getRules is indexed by the verb constant, and a set rule without an anchor holds
        // RelativeLayout.TRUE. So the banner and the native container must both be added with
        // these two rules.
        int[] rules = ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
    }

    @Test
    public void appStartStoresManifestIdsAndInitialisesSdks() {
        assertEquals("a5f0000000000a", Constants.params.getAppId());
        assertEquals("b5f0000000001r", Constants.params.getUnitId());
        assertEquals("5000001", Constants.params.getSplashAppId());
        assertEquals("887000001", Constants.params.getSplashSlotId());
        assertEquals("100001", Constants.params.getSplashSourceId());
        assertEquals("200001", Constants.params.getJlAppid());
        assertEquals("5f00000000000000000000aa", org.cocos2dx.javascript.Constants.UMENG_APP_ID);
        // Exactly one init line is expected, so a second ATSDK.init call during app start would
        // fail this assertion.
        assertEquals(Arrays.asList("init appId a5f0000000000a appKey 0123456789abcdef0123456789abcdef"),
                logs("ATSDK", "init"));
        // The trailing space in the prefix keeps a longer channel name from matching.
        assertEquals(1, logs("AppLog", "init aid 200001 channel knife666_channel ").size());
    }

    @Test
    public void activityStartPreloadsAdsAndShowsFullScreenSplashUntilDismissed() {
        launch();
        // Both preloads have answered by the end of launch, without any show call.
        assertEquals(1, logs("jswrapper", "onInterstitialAdLoaded").size());
        assertEquals(1, logs(REWARD_TAG, "onRewardedVideoAdLoaded").size());
        assertEquals(Arrays.asList("register method wechat success true"), logs("GameReportHelper", "register"));
        // The splash container is the root's first child and must fill the whole display.
        FrameLayout splash = (FrameLayout) root.getChildAt(0);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, splash.getLayoutParams().width);
        assertEquals(metrics.heightPixels, splash.getLayoutParams().height);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // One child means the splash ad was put into the container.
        assertEquals(1, splash.getChildCount());
        // Three seconds of clock time is enough for the splash to be dismissed; the test does not
        // check the exact delay.
        idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void emptySplashAppIdRequestsNoSplash() {
        // The shared Params is changed after app start but before launch, which is when the splash
        // request would be made.
        Constants.params.setSplashAppId("");
        launch();
        assertTrue(logs("jswrapper", SPLASH_REQUEST).isEmpty());
        // The container is still added as the first child; it is just left empty.
        assertEquals(0, ((FrameLayout) root.getChildAt(0)).getChildCount());
    }

    @Test
    public void readyRewardedVideoShowsRewardsClosesThenLoadsNext() {
        launch();
        // Both preloads have answered, so the video is ready and shows without a new load.
        channel.showAd(activity, callback);
        idle();
        // The load at the end is the reload after close, reported to the same callback.
        assertEquals(Arrays.asList("show", "reward", "close", "load"), events);
        // A reward is also reported as exactly one purchase event carrying these fixed values.
        assertEquals(1, logs("GameReportHelper", "purchase gift flower 008 x1 via wechat").size());
    }

    @Test
    public void rewardedVideoNotReadyReportsLoadingThenLoad() {
        create();
        // Only onCreate has run, so the preload is still pending and showAd reports error 500 at
        // once.
        channel.showAd(activity, callback);
        assertEquals(Arrays.asList("error 500 加载广告中"), events);
        idle();
        // The pending preload then answers with onLoad, and nothing is shown on its own after
        // that.
        assertEquals(Arrays.asList("error 500 加载广告中", "load"), events);
    }

    @Test
    public void rewardedVideoFailedLoadReachesOnErrorWithSdkCodeAndText() {
        // An empty unit id makes every rewarded-video load fail with code 4001.
        Constants.params.setUnitId("");
        launch();
        channel.showAd(activity, callback);
        idle();
        // The preload already failed during launch, so showAd reports 500. The next failed load
        // then reaches onError with the 4001 code and its text.
        assertEquals(Arrays.asList("error 500 加载广告中", "error 4001 placement id is empty"), events);
    }

    @Test
    public void readyInterstitialShowsAtOnceAndNextLoadsAfterClose() {
        launch();
        // Clears the preload's log lines, so only what this show produces is compared.
        ShadowLog.clear();
        channel.showInterstitial(activity);
        idle();
        // Show and close come from the one show; the trailing load is the reload started after the
        // close.
        assertEquals(Arrays.asList("onInterstitialAdShow", "onInterstitialAdClose", "onInterstitialAdLoaded"),
                logs("jswrapper", "onInterstitial"));
    }

    @Test
    public void interstitialNotReadyShowsWhenLoaded() {
        create();
        // With the preload still pending, nothing is shown yet, but the request is not lost.
        channel.showInterstitial(activity);
        assertTrue(logs("jswrapper", "onInterstitial").isEmpty());
        idle();
        // The preload's answer triggers the waiting show, and that show's close starts one more
        // load.
        assertEquals(Arrays.asList("onInterstitialAdLoaded", "onInterstitialAdShow", "onInterstitialAdClose",
                "onInterstitialAdLoaded"), logs("jswrapper", "onInterstitial"));
    }

    @Test
    public void interstitialFailedLoadRetriesAfter500ms() {
        Constants.params.setIntersititialId("");
        launch();
        // The first failure happened inside launch.
        assertEquals(1, logs("jswrapper", "onInterstitialAdLoadFail").size());
        // Starting the activity moved the clock on a few milliseconds after the failure.
        idleFor(Duration.ofMillis(400));
        assertEquals(1, logs("jswrapper", "onInterstitialAdLoadFail").size());
        idleFor(Duration.ofMillis(100));
        // The retry is due 500 ms after the failure. At 400 ms past launch it is not due yet. At
        // 500 ms past launch, a few milliseconds more than 500 ms after the failure, it has run.
        assertEquals(2, logs("jswrapper", "onInterstitialAdLoadFail").size());
    }

    @Test
    public void bannerShowsAtBottomCentreWhenLoadedAndStaysHiddenAfterHide() {
        launch();
        channel.showBanner(activity);
        // The banner is added as the root's second child already at the show call, before any
        // idle.
        View banner = root.getChildAt(1);
        assertBottomCentre(banner);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        channel.hideBanner();
        // hideBanner takes effect at once, without waiting for the looper.
        assertEquals(View.GONE, banner.getVisibility());
        channel.showBanner(activity);
        // A new show keeps the banner hidden until its new load answers.
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        channel.showBanner(activity);
        // A hide called while a load is pending wins: the load that answers later must not make
        // the banner visible again.
        channel.hideBanner();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        // After three shows, the view at root index 1 still has only one child.
        assertEquals(1, ((ViewGroup) banner).getChildCount());
    }

    @Test
    public void nativeAdRendersWithCloseOnTopAndCloseOrHideRemovesIt() {
        launch();
        channel.showNative(activity);
        idle();
        // The native container is the root's second child, after the splash container.
        FrameLayout container = (FrameLayout) root.getChildAt(1);
        assertBottomCentre(container);
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        // Ten dp converted to pixels and rounded. At the default density of 1.0 this is 10 px; at
        // 2.75 it would be 27.5, which rounds to 28.
        int padding = Math.round(10 * activity.getResources().getDisplayMetrics().density);
        assertEquals(padding, adView.getPaddingBottom());
        // The rendered layout is the first child and the close image the second, so the close
        // image is drawn on top.
        assertEquals(2, adView.getChildCount());
        // The title is the first child of the layout NativeAdRender builds.
        TextView title = (TextView) ((ViewGroup) adView.getChildAt(0)).getChildAt(0);
        assertEquals("Native ad", title.getText().toString());
        ImageView close = (ImageView) adView.getChildAt(1);
        // The close view has an image set on it.
        assertNotNull(close.getDrawable());
        close.performClick();
        // The click goes through notifyAdDislikeClick, and the ad view leaves its container.
        assertNull(adView.getParent());

        channel.showNative(activity);
        idle();
        // A second show puts the same ad view back into the same container.
        assertSame(container, adView.getParent());
        channel.hideNative();
        // hideNative removes the ad view at once, without idling.
        assertNull(adView.getParent());
    }

    @Test
    public void activityLifecycleReachesNativeAd() {
        launch();
        channel.showNative(activity);
        idle();
        // Two pauses, one resume and a destroy reach the native ad; stop adds no line of its own.
        controller.pause().resume().pause().stop().destroy();
        // Only the first word of each NativeAd line is kept, so extra details in the message do
        // not matter.
        List<String> calls = logs("NativeAd", "").stream().map(msg -> msg.split(" ")[0]).collect(Collectors.toList());
        assertEquals(Arrays.asList("onPause", "onResume", "onPause", "destory"), calls);
    }

    @Test
    public void returnShowsSplashOnlyAfter120Seconds() {
        launch();
        // Counted after launch, so the first splash request is left out of the comparison.
        int requests = logs("jswrapper", SPLASH_REQUEST).size();
        controller.pause();
        // 119 seconds in the background is short of the 120-second threshold, so resuming requests
        // no splash.
        idleFor(Duration.ofSeconds(119));
        controller.resume();
        assertEquals(requests, logs("jswrapper", SPLASH_REQUEST).size());
        controller.pause();
        // Exactly 120 seconds is enough: the check is at least 120 seconds, not more than 120.
        idleFor(Duration.ofSeconds(120));
        controller.resume();
        assertEquals(requests + 1, logs("jswrapper", SPLASH_REQUEST).size());
        // Two pauses and three resumes reach AppLog, counting the resume inside launch.
        assertEquals(2, logs("AppLog", "onPause").size());
        assertEquals(3, logs("AppLog", "onResume").size());
    }

    @Test
    public void firstExitPressShowsHint() {
        launch();
        channel.exit(activity);
        idle();
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void hawkeyeIdIsTheManifestNumber() {
        assertEquals(3001, channel.getHawkeyeId());
    }

    @Test
    public void channelIsTheStoredJlChannel() {
        assertEquals("knife666_channel", channel.getChannel());
    }
}
