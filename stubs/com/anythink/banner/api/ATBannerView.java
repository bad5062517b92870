/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInLoader;

/** loadAd reports onBannerLoaded, then onBannerShow; a destroyed banner reports nothing. */
public class ATBannerView extends FrameLayout {
    private final StandInLoader loader = new StandInLoader();
    private String placementId;
    private ATBannerListener listener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loader.load(placementId, error -> {
            if (destroyed) return;
            if (error != null) {
                listener.onBannerFailed(error);
                return;
            }
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(placementId));
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
