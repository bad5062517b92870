/* Stand-in for ByteDance AppLog, which is not served: it sends nothing and writes what it receives to the log. */
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    private static final String TAG = "GameReportHelper";

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i(TAG, "register method " + method + " success " + isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i(TAG, "purchase " + contentType + " " + contentName + " " + contentId + " x" + contentNumber + " via "
                + paymentChannel + " " + currencyAmount + currency + " success " + isSuccess);
    }
}
