/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.core.api;

import android.app.Activity;

/** Not an SDK class: what the interstitial and rewarded-video stand-ins share. */
public abstract class StandInFullScreenAd<L> {
    protected final String placementId;
    protected L listener;
    private final StandInLoader loader = new StandInLoader();

    protected StandInFullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void load() {
        loader.load(placementId, this::onLoadResult);
    }

    public boolean isAdReady() {
        return loader.isReady();
    }

    public void show(Activity activity) {
        if (!loader.useUp()) return;
        ATAdInfo info = new ATAdInfo(placementId);
        StandInLoader.post(() -> onShown(info), 0);
    }

    /** error is null when the load succeeded. */
    protected abstract void onLoadResult(AdError error);

    /** Reports what the user saw, once the ad is shown. */
    protected abstract void onShown(ATAdInfo info);
}
