/*
 * Keeps one ATInterstitial and tries to keep an ad loaded, so showAd can show it at once. init
 * starts a silent load. showAd shows a ready ad, or else starts a load with isShow set, and
 * onInterstitialAdLoaded shows that ad when it arrives. After a close, the next ad loads silently,
 * and a failed load is retried silently after 500 ms. The isShow flag and the stored context are
 * shared between the public calls and the listener callbacks.
 */
package com.raldador.common.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.raldador.common.Constants;

public class InterstitialAdManager implements ATInterstitialListener {
    private static volatile InterstitialAdManager _interstitialAdManager = null;
    private ATInterstitial mInterstitialAd = null;
    /**
     * Set by every loadAd call. True means the pending load should be shown as soon as it
     * finishes.
     */
    private boolean isShow = false;
    private Context mContext = null;
    private static final String TAG = "jswrapper";

    public InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        if (_interstitialAdManager == null) {
            synchronized (InterstitialAdManager.class) {
                if (_interstitialAdManager == null)
                    _interstitialAdManager = new InterstitialAdManager();
            }
        }
        return _interstitialAdManager;
    }

    public void init(Context context) {
        loadAd(context, false);
    }

    private void loadAd(Context context, boolean isShow) {
        this.isShow = isShow;
        this.mContext = context;
        // The ad object and its listener are created on the first load, with the placement id from
        // Constants. Later loads reuse the same object.
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(context, Constants.params.getIntersititialId());
            mInterstitialAd.setAdListener(this);
        }
        mInterstitialAd.load();
    }

    public void showAd(Context context) {
        mContext = context;
        // The context must be an Activity for the cast. If no ad is ready, the load is started
        // with isShow true so it shows when loaded.
        if (mInterstitialAd != null && mInterstitialAd.isAdReady()) {
            mInterstitialAd.show((Activity) context);
        } else {
            loadAd(context, true);
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.v(TAG, "onInterstitialAdLoaded");
        if (isShow) {
            // Shows in the context stored by the latest loadAd or showAd call.
            mInterstitialAd.show((Activity) mContext);
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.v(TAG, "onInterstitialAdLoadFail errorCode " + adError.getCode() + " errorDesc " + adError.getFullErrorInfo());
        // The retry passes false, so a show request whose load failed is not shown by the retry.
        // Retries repeat every 500 ms while loads keep failing.
        new Handler().postDelayed(() -> {
            loadAd(mContext, false);
        }, 500);
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        Log.v(TAG, "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        Log.v(TAG, "onInterstitialAdShow");
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        Log.v(TAG, "onInterstitialAdClose");
        // After a close, the next ad is preloaded without showing it.
        loadAd(mContext, false);
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        Log.v(TAG, "onInterstitialAdVideoStart");
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        Log.v(TAG, "onInterstitialAdVideoEnd");
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Log.v(TAG, "onInterstitialAdVideoError errorCode " + adError.getCode() + " errorDesc " + adError.getDesc());
    }

}
