/*
 * A single static Params slot; it holds null until something assigns it.
 */
package com.raldador.common;

import com.raldador.common.bean.Params;

/**
 * Channel parameters stored by ChannelManager.initParam and read by every manager.
 */
public class Constants {
    public static Params params;
}
