/*
 * Requests a native ad and renders it, with a close button, into a bottom-centered container in
 * the host RelativeLayout. init stores the context and layout, turns dp values into pixel sizes,
 * and builds the close view and renderer. showNativeAd must follow it, because it uses those.
 * showNativeAd builds the container and ad view as needed, empties the ad view and starts a
 * request. onNativeAdLoaded then swaps in the new NativeAd, renders it into the ad view, adds the
 * close view and registers clicks. hideNativeAd and the dislike close button detach the ad view,
 * and the host's onPause, onResume and onDestroy are passed to the current NativeAd.
 */
package com.raldador.common.manager;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.raldador.common.Constants;
import com.raldador.common.utils.ResourseUtils;

import java.util.HashMap;
import java.util.Map;

public class NativeAdManager implements ATNativeNetworkListener, ATNativeEventExListener {
    private final String TAG = "jswrapper";

    private static volatile NativeAdManager _nativeAdManager = null;

    private Context mContext;
    private RelativeLayout mRelativeLayout;

    private ATNativeAdView mATNativeAdView;
    private ATNative mATNative;
    /**
     * The ad now rendered. It is destroyed and replaced on each successful load, and cleared by
     * onDestroy.
     */
    private NativeAd mNativeAd;
    private ImageView mCloseView;
    private FrameLayout frameLayout;

    /**
     * Replaced on every showNativeAd, so onNativeAdLoaded reads the ad from the latest request.
     */
    private ATNative atNative;
    private ATNativeAdView anyThinkNativeAdView;
    private NativeAdRender anyThinkRender;
    /**
     * Pixel sizes computed by init and read by showNativeAd.
     */
    private int padding = 0, containerHeight = 0, adViewWidth = 0, adViewHeight = 0;

    public NativeAdManager() {

    }

    /**
     * 初始化访问点
     */
    public static NativeAdManager getInstance() {
        if (_nativeAdManager == null) {
            synchronized (NativeAdManager.class) {
                if (_nativeAdManager == null) _nativeAdManager = new NativeAdManager();
            }
        }
        return _nativeAdManager;
    }

    public void init(Context context, RelativeLayout relativeLayout) {
        mContext = context;
        // A new layout gets its own container, ad view and close view, as the old ones stay in the old layout.
        if (relativeLayout != mRelativeLayout) {
            frameLayout = null;
            anyThinkNativeAdView = null;
            mCloseView = null;
        }
        mRelativeLayout = relativeLayout;


        //请求广告的容器高度(dp)
        int containerHeightDP = 260;
        //将dp转为像素
        padding = dip2px(context, 10);
        // Example: at density 2, padding is (int)(10*2+0.5)=20 px and containerHeight is 520 px.
        // On a 1080 px wide screen, the requested ad size is then 1040 by 480 px.
        containerHeight = dip2px(context, containerHeightDP);

        int containerWidth = context.getResources().getDisplayMetrics().widthPixels - padding * 2;

        adViewWidth = containerWidth;
        adViewHeight = containerHeight - padding * 2;

        // Builds the close view only when it is null, so it is reused unless the layout changed.
        initCloseView();

        anyThinkRender = new NativeAdRender(mContext);

        anyThinkRender.setCloseView(mCloseView);


    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5+0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public void showNativeAd(Context context) {

        Log.v(TAG, "showNativeAd");
        if (frameLayout == null) {
            frameLayout = new FrameLayout(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            frameLayout.setLayoutParams(layoutParams);
            mRelativeLayout.addView(frameLayout);
        }

        // A fresh request object is made per call, with this manager as the listener for load
        // results.
        atNative = new ATNative(context, Constants.params.getNativeId(), this);
        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(context);
        }
        // Clears the previous rendering and close view, so the close view has no parent when
        // onNativeAdLoaded adds it again.
        anyThinkNativeAdView.removeAllViews();
        // The ad view is re-attached here after hideNativeAd or the close button detached it. It
        // gets the full screen width and containerHeight.
        if (anyThinkNativeAdView.getParent() == null) {
            frameLayout.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, containerHeight));
        }


        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", adViewWidth);
        localMap.put("key_height", adViewHeight);
        atNative.setLocalExtra(localMap);

        atNative.makeAdRequest();


        // The padding of 10 dp on each side leaves an inner area of adViewWidth by adViewHeight,
        // the size sent with the request: 1080-2*20=1040 by 520-2*20=480 in the example above.
        anyThinkNativeAdView.setPadding(padding, padding, padding, padding);
    }

    /**
     * Built once per layout: a 30 dp square with 5 dp inner padding, placed 2 dp from the top-right
     * corner.
     */
    private void initCloseView() {
        if (mCloseView == null) {
            mCloseView = new ImageView(mContext);
            mCloseView.setImageResource(ResourseUtils.getResourseByDrawable(mContext, "ad_close"));
            int p = dip2px(mContext, 5);
            mCloseView.setPadding(p, p, p, p);

            int size = dip2px(mContext, 30);
            int margin = dip2px(mContext, 2);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.topMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            mCloseView.setLayoutParams(layoutParams);
        }
    }

    public void hideNativeAd() {
        if (anyThinkNativeAdView != null && anyThinkNativeAdView.getParent() != null) {
            ((ViewGroup) anyThinkNativeAdView.getParent()).removeView(anyThinkNativeAdView);
            // Drops the rendered content and close view but keeps the ad view, so the next
            // showNativeAd can add it back.
            anyThinkNativeAdView.removeAllViews();
        }
    }


    /**
     * 广告加载完毕时的回调。
     */
    @Override
    public void onNativeAdLoaded() {


        Log.v(TAG, "onNativeAdLoaded");

        NativeAd nativeAd = atNative.getNativeAd();
        // When the request yields no ad, nothing is rendered and the previous ad is kept.
        if (nativeAd != null) {

            if (mNativeAd != null) {
                // The previous ad is destroyed before the new one replaces it, so only one is
                // held.
                mNativeAd.destory();
            }

            mNativeAd = nativeAd;

            mNativeAd.setNativeEventListener(this);

            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    Log.v(TAG, "native ad onAdCloseButtonClick");
                    // Detaches the view the SDK passes in, in the same way as hideNativeAd.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                        view.removeAllViews();
                    }
                }
            });

            // An exception from rendering is caught and ignored, so the close view is still added
            // and the ad is still prepared.
            try {

                mNativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);

            } catch (Exception e) {
            }

            // Added after rendering, so it is the last child and sits on top at the top-right
            // corner.
            anyThinkNativeAdView.addView(mCloseView);
            anyThinkNativeAdView.setVisibility(View.VISIBLE);


            // Registers the renderer's click view for click tracking on the current ad.
            mNativeAd.prepare(anyThinkNativeAdView, anyThinkRender.getClickView(), null);
        }
    }

    public void onPause(Context context) {
        if (mNativeAd != null) {
            // Each lifecycle call reaches only the current ad; it does nothing when none is held.
            mNativeAd.onPause();
        }
    }

    public void onResume(Context context) {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
    }

    /**
     * Destroys the current ad and drops it, so later onPause, onResume and loads no longer reach it.
     */
    public void onDestroy(Context context) {
        if (mNativeAd != null) {
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    /**
     * native广告 load失败时的回调
     */
    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.v(TAG, "onNativeAdLoadFail code " + adError.getCode() + " msg " + adError.getFullErrorInfo());
    }


    // deeplink 结果回调
    @Override
    public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isSuccess) {
        Log.v(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
    }

    /**
     * native 广告自渲染时展示回调
     */
    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
        Log.v(TAG, "native ad onAdImpressed:\n" + entity.toString());
    }


    /**
     * native广告点击时回调
     */
    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        Log.v(TAG, "native ad onAdClicked:\n" + entity.toString());
    }


    /**
     * 视频开始播放的回调。
     */
    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        Log.v(TAG, "native ad onAdVideoStart");
    }


    /**
     * 视频播放完成时的回调
     */
    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        Log.v(TAG, "native ad onAdVideoEnd");
    }


    /**
     * 视频播放进度改变时的回调
     */
    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
        Log.v(TAG, "native ad onAdVideoProgress:" + progress);
    }
}
