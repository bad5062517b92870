/*
 * A static entry point that passes the context it is given to the ChannelManager singleton's
 * applicationInit.
 */
package com.raldador.knife666.common;

import android.content.Context;

import com.raldador.common.manager.ChannelManager;

public class JsAndroidBridge {
    /**
     * Application初始化
     */
    public static void applicationInit(Context context) {
        ChannelManager.getInstance().applicationInit(context);
    }
}
