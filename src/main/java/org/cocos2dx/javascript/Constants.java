/*
 * Two static strings that stay null until assigned; the test reads UMENG_APP_ID back after app
 * start.
 */
package org.cocos2dx.javascript;

/**
 * Umeng keys read from the manifest by MyApplication.
 */
public class Constants {
    public static String UMENG_APP_ID;
    public static String UMENG_CHANNEL_ID;
}
