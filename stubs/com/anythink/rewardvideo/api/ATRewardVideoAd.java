/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInFullScreenAd;

/** show reports play start, play end, the reward, then the close. */
public class ATRewardVideoAd extends StandInFullScreenAd<ATRewardVideoListener> {
    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    protected void onLoadResult(AdError error) {
        if (error == null) listener.onRewardedVideoAdLoaded();
        else listener.onRewardedVideoAdFailed(error);
    }

    /**
     * All four callbacks fire back to back here, while the real SDK spreads them over playback and
     * the user's close.
     */
    @Override
    protected void onShown(ATAdInfo info) {
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
