/*
 * Wraps a single rewarded-video ad in a lazily created, process-wide singleton and passes the ad's
 * listener events on to the caller's RewardVideoAdCallback. loadAd creates the ad once, registers
 * this manager as its listener and requests a load. showAd plays the ad only when it is ready;
 * otherwise it reports an error and starts loading. Each close starts a fresh load with the last
 * context, so a later show can find an ad ready. Each showAd replaces the stored callback and
 * context, so events go to the latest caller.
 */
package com.raldador.common.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.raldador.common.Constants;
import com.raldador.common.callback.RewardVideoAdCallback;

public class RewardVideoAdManager implements ATRewardVideoListener {
    private static final String TAG = "knife666JsAndroidBridge";
    private Context mContext;
    private ATRewardVideoAd atRewardVideoAd;
    private RewardVideoAdCallback mCallback;

    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully constructed
     * instance.
     */
    private static volatile RewardVideoAdManager _rewardVideoAdManager;
    public static RewardVideoAdManager getInstance(){
        if(_rewardVideoAdManager == null){
            synchronized (RewardVideoAdManager.class){
                if(_rewardVideoAdManager == null){
                    _rewardVideoAdManager = new RewardVideoAdManager();
                }
            }
        }
        return _rewardVideoAdManager;
    }
    public void init(Context context) {
        loadAd(context);
    }
    public void loadAd(Context context) {
        mContext= context;
        // The ad is built only on the first call; later calls keep the first context and unit id
        // and just call load again.
        if (atRewardVideoAd == null) {
            atRewardVideoAd = new ATRewardVideoAd(context, Constants.params.getUnitId());
            atRewardVideoAd.setAdListener(this);
        }
        atRewardVideoAd.load();
    }

    public void showAd(Context context, RewardVideoAdCallback callback) {

        // Stored before showing because the results arrive later through the listener methods
        // below, not from show itself.
        mCallback = callback;
        mContext= context;
        if (atRewardVideoAd != null && atRewardVideoAd.isAdReady()) {
            // The context must be an Activity, or this cast throws ClassCastException.
            atRewardVideoAd.show((Activity) context);
        } else {
            // When no ad is ready, the caller gets code "500" at once, and the load started next
            // reports to the same callback through onLoad or onError.
            callback.onError("500","加载广告中");
            loadAd(context);
        }
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        Log.v(TAG, "onRewardedVideoAdLoaded");
        if(mCallback != null){
            mCallback.onLoad();
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.v(TAG, "onRewardedVideoAdFailed code " + adError.getCode() + " msg " + adError.getDesc());
        if(mCallback != null){
            mCallback.onError(adError.getCode(),adError.getDesc());
        }
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        Log.v(TAG, "onRewardedVideoAdPlayStart atAdInfo " + atAdInfo.toString());
        if(mCallback != null){
            mCallback.onShow();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Log.v(TAG, "onRewardedVideoAdPlayEnd atAdInfo " + atAdInfo.toString());
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        Log.v(TAG, "onRewardedVideoAdPlayFailed code " + adError.getCode() + " msg " + adError.getDesc() + " atAdInfo " + atAdInfo.toString());
        if(mCallback != null){
            mCallback.onError(adError.getCode(),adError.getDesc());
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Log.v(TAG, "onRewardedVideoAdClosed atAdInfo " + atAdInfo.toString());
        if(mCallback != null){
            mCallback.onClose();
        }
        // Reloads with the context from the most recent loadAd or showAd, so the next showAd
        // usually finds an ad ready.
        loadAd(mContext);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        Log.v(TAG, "onRewardedVideoAdPlayClicked atAdInfo " + atAdInfo.toString());
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.v(TAG, "onReward atAdInfo " + atAdInfo.toString());
        if(mCallback != null){
            mCallback.onReward();
        }
    }
}
