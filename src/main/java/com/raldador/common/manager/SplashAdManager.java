/*
 * Shows a splash ad in a container added to a RelativeLayout the caller supplies, through a lazily
 * created singleton that is also the ad's listener. init records the activity and layout, then
 * calls showSplashAd. showSplashAd sizes the container to the display and locks the activity to a
 * sensor orientation that matches the current one. When a splash app id is configured, it builds a
 * new splash ad on every call. A ready ad is shown at once; otherwise a load is requested and
 * onAdLoaded shows it. The container is made visible to show an ad and hidden on a no-ad error or
 * on dismissal.
 */
package com.raldador.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.raldador.common.Constants;

import java.util.HashMap;
import java.util.Map;

public class SplashAdManager implements ATSplashAdListener {
    private final String TAG = "jswrapper";
    /**
     * Kept for onAdLoaded, which runs later and must cast it to an Activity to show the ad.
     */
    private Context mContext;
    private RelativeLayout mRelativeLayout;
    private ATSplashAd splashAd;
    private FrameLayout frameLayout;

    /**
     * Volatile so that the unlocked check in getInstance never sees a half-built instance.
     */
    private static volatile SplashAdManager _splashAdManager;
    public static SplashAdManager getInstance(){
        if(_splashAdManager == null){
            synchronized (SplashAdManager.class){
                if(_splashAdManager == null){
                    _splashAdManager = new SplashAdManager();
                }
            }
        }
        return _splashAdManager;
    }
    public void init(Context context,RelativeLayout relativeLayout) {
        Log.v(TAG, "Splash Ad init");
        mContext = context;
        // A new layout gets its own container, as the old one stays in the old layout.
        if (relativeLayout != mRelativeLayout) frameLayout = null;
        mRelativeLayout = relativeLayout;
        showSplashAd(context);
    }
    public void showSplashAd(Context context) {
        // The container is added to each layout once, and later calls reuse it.
        if(frameLayout == null){
            frameLayout = new FrameLayout(context);
            RelativeLayout.LayoutParams frameLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(frameLp);
            mRelativeLayout.addView(frameLayout);
        }


        // These are the params set when the container was created, so they are not null here.
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        int ori = context.getResources().getConfiguration().orientation; //获取手机屏幕方向
        // All three branches set the same size and differ only in the requested orientation:
        // landscape stays sensor-landscape, while portrait and any other value become
        // sensor-portrait. For example, a 1080×2340 portrait display gives width 1080 and height
        // 2340, which replaces the WRAP_CONTENT height.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.height = context.getResources().getDisplayMetrics().heightPixels;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.height = context.getResources().getDisplayMetrics().heightPixels;
        } else {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.height = context.getResources().getDisplayMetrics().heightPixels;
        }


        // With an empty splash app id, no ad is built or loaded, and the container keeps whatever
        // visibility it had.
        if(!Constants.params.getSplashAppId().equals("")){
            ATMediationRequestInfo request = new TTATRequestInfo(Constants.params.getSplashAppId(),Constants.params.getSplashSlotId(), false);
            request.setAdSourceId(Constants.params.getSplashSourceId());
            // A new ad replaces the field on each call, so listener callbacks that read splashAd
            // act on the most recently built ad.
            splashAd = new ATSplashAd(context, Constants.params.getSplashId(), request, this, 5000);
            //设置一些localExtra参数
            Map<String, Object> localMap = new HashMap<>();
            // Passes the container's width and height in pixels, as computed above, to the ad
            // under these keys.
            localMap.put("key_width", params.width);
            localMap.put("key_height", params.height);
            splashAd.setLocalExtra(localMap);
            // A newly built ad may already report ready; if so it is shown directly and no load is
            // requested.
            if (splashAd.isAdReady()) {
                Log.v(TAG, "SplashAd is ready to show.");
                frameLayout.setVisibility(View.VISIBLE);
                splashAd.show((Activity) context, frameLayout);
            } else {
                Log.v(TAG, "SplashAd isn't ready to show, start to request.");
                splashAd.loadAd();
            }
            // Runs on each call that has an app id, whether the ad was shown or a load was
            // requested.
            ATSplashAd.checkSplashDefaultConfigList(context, Constants.params.getSplashId(), null);
        }


    }
    @Override
    public void onAdLoaded() {
        Log.v(TAG, "onAdLoaded");
        // Shows the ad in the same container, using the activity from the latest init call.
        frameLayout.setVisibility(View.VISIBLE);
        splashAd.show((Activity) mContext, frameLayout);
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.v(TAG, "onNoAdError code " + adError.getCode() + " msg" + " " +adError.getFullErrorInfo());
        // GONE hides the container but keeps it in the layout, so the next showSplashAd reuses it.
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.v(TAG, "onAdShow");
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.v(TAG, "onAdClick");
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
        Log.v(TAG, "onAdDismiss");
        // The container stays attached after dismissal, so a later init with the same layout shows
        // into it again.
        frameLayout.setVisibility(View.GONE);
    }
}
