/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

/** A splash request to the Toutiao network: its app id and slot id. */
public class TTATRequestInfo extends ATMediationRequestInfo {
    private final String appId;
    private final String slotId;

    public TTATRequestInfo(String appId, String slotId, boolean isNativeSplash) {
        this.appId = appId;
        this.slotId = slotId;
    }

    @Override
    public String toString() {
        return "TTATRequestInfo{appId=" + appId + ", slotId=" + slotId + ", adSourceId=" + adSourceId + "}";
    }
}
