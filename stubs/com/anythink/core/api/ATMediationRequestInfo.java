/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.core.api;

/** A request to one ad network, used when the splash has no server config yet. */
public abstract class ATMediationRequestInfo {
    protected String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
