/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Not an SDK class: the load cycle the ad stand-ins share. Every answer comes later on the main
 * thread; a load started while one is pending gets no answer of its own. A null or empty
 * placement id fails; any other loads, and the ad is then ready until useUp takes it.
 */
public class StandInLoader {
    public interface Result {
        /** error is null when the load succeeded. */
        void done(AdError error);
    }

    private boolean loading;
    private boolean ready;

    public void load(String placementId, Result result) {
        if (loading) return;
        loading = true;
        post(() -> {
            loading = false;
            if (placementId == null || placementId.isEmpty()) {
                result.done(new AdError("4001", "placement id is empty"));
            } else {
                ready = true;
                result.done(null);
            }
        }, 0);
    }

    public boolean isReady() {
        return ready;
    }

    /** Takes the loaded ad: true when one was ready. */
    public boolean useUp() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    public static void post(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
