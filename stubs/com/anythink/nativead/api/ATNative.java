/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.StandInLoader;

import java.util.Map;

/** makeAdRequest reports onNativeAdLoaded; getNativeAd then hands out the loaded ad once. */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final StandInLoader loader = new StandInLoader();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The renderer sizes the stand-in's ad, so the requested size is not needed. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        loader.load(placementId, error -> {
            if (error == null) listener.onNativeAdLoaded();
            else listener.onNativeAdLoadFail(error);
        });
    }

    public NativeAd getNativeAd() {
        return loader.useUp() ? new NativeAd(placementId) : null;
    }
}
