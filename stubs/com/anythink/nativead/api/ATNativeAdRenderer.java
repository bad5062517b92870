/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.nativead.api;

import android.view.View;

/** The app's self-render renderer: it creates the ad's view, then fills it with the ad's content. */
public interface ATNativeAdRenderer {
    View createView();

    void renderAdView(ATNativeMaterial ad);
}
