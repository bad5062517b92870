/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";

    /**
     * Only logs; the real init starts the SDK.
     */
    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId " + appId + " appKey " + appKey);
    }

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "setNetworkLogDebug " + debug);
    }
}
