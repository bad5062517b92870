/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.StandInLoader;

import java.util.Map;

/**
 * loadAd reports onAdLoaded; show puts a plain view into the container, reports onAdShow, and
 * DISPLAY_MILLIS later onAdDismiss.
 */
public class ATSplashAd {
    private static final String TAG = "ATSplashAd";
    private static final long DISPLAY_MILLIS = 3000;
    private final String placementId;
    private final ATMediationRequestInfo requestInfo;
    private final ATSplashAdListener listener;
    private final StandInLoader loader = new StandInLoader();

    /**
     * The fetchAdTimeout argument is ignored in this stub, while the real SDK stops waiting for
     * the splash load after that many milliseconds.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.requestInfo = requestInfo;
        this.listener = listener;
    }

    /** The stand-in draws at the container's size, so the requested size is not needed. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return loader.isReady();
    }

    public void loadAd() {
        Log.i(TAG, "loadAd " + placementId + " " + requestInfo);
        loader.load(placementId, error -> {
            if (error == null) listener.onAdLoaded();
            else listener.onNoAdError(error);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!loader.useUp()) return;
        TextView view = new TextView(activity);
        view.setText("Splash ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 140, 0));
        view.setTextColor(Color.BLACK);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo(placementId);
        StandInLoader.post(() -> listener.onAdShow(info), 0);
        StandInLoader.post(() -> listener.onAdDismiss(info, null), DISPLAY_MILLIS);
    }

    /** The stand-in has no server config, so there is no default config list to check. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> localExtra) {
    }
}
