/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.nativead.api;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

/**
 * A loaded native ad. renderAdView has the renderer create and fill the ad's view inside the
 * ATNativeAdView; prepare makes a click on the click view report onAdClicked.
 */
public class NativeAd {
    private static final String TAG = "NativeAd";
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;

    NativeAd(String placementId) {
        adInfo = new ATAdInfo(placementId);
        material = new ATNativeMaterial("Native ad", "Placement " + placementId, "Open",
                () -> dislikeListener.onAdCloseButtonClick(adView, adInfo));
    }

    public void setNativeEventListener(ATNativeEventExListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        adView = view;
        View content = renderer.createView();
        renderer.renderAdView(material);
        view.removeAllViews();
        view.addView(content);
    }

    public void prepare(ATNativeAdView view, View clickView, FrameLayout.LayoutParams layoutParams) {
        clickView.setOnClickListener(v -> eventListener.onAdClicked(view, adInfo));
    }

    public void onPause() {
        Log.i(TAG, "onPause " + adInfo);
    }

    public void onResume() {
        Log.i(TAG, "onResume " + adInfo);
    }

    /**
     * Unlike the real SDK, which frees the ad's resources here, this stub only writes a log line.
     */
    public void destory() {
        Log.i(TAG, "destory " + adInfo);
    }
}
