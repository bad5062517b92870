/*
 * A plain mutable bean of string ids. Every setter stores its argument as given, with no check or
 * default, so each getter returns null until its setter has run, or the empty string if one was
 * stored. The test relies on this: it changes one id on the shared instance after app start, and
 * later code reads the new value.
 */
package com.raldador.common.bean;

/**
 * The channel's ids, read from the manifest's meta-data by MyApplication.
 */
public class Params {
    private String appId;
    private String appKey;
    /**
     * An empty unitId makes every rewarded-video load fail with code 4001 in the test.
     */
    private String unitId;
    /**
     * An empty value makes interstitial loads fail, and in the test they are retried 500 ms after
     * each failure.
     */
    private String intersititialId;
    private String bannerId;
    private String splashId;
    /**
     * The test shows that an empty splashAppId stops the splash request altogether.
     */
    private String splashAppId;
    private String splashSlotId;
    private String splashSourceId;
    private String nativeId;
    /**
     * The test expects this id to appear as the aid in the AppLog init line.
     */
    private String jlAppid;
    private String jlChannel;
    /**
     * Held as a string, but the test reads it back through ChannelManager.getHawkeyeId as the int
     * 3001.
     */
    private String hawkeyeId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getIntersititialId() {
        return intersititialId;
    }

    public void setIntersititialId(String intersititialId) {
        this.intersititialId = intersititialId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getSplashId() {
        return splashId;
    }

    public void setSplashId(String splashId) {
        this.splashId = splashId;
    }

    public String getSplashAppId() {
        return splashAppId;
    }

    public void setSplashAppId(String splashAppId) {
        this.splashAppId = splashAppId;
    }

    public String getSplashSlotId() {
        return splashSlotId;
    }

    public void setSplashSlotId(String splashSlotId) {
        this.splashSlotId = splashSlotId;
    }

    public String getSplashSourceId() {
        return splashSourceId;
    }

    public void setSplashSourceId(String splashSourceId) {
        this.splashSourceId = splashSourceId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public String getJlAppid() {
        return jlAppid;
    }

    public void setJlAppid(String jlAppid) {
        this.jlAppid = jlAppid;
    }

    public String getJlChannel() {
        return jlChannel;
    }

    public void setJlChannel(String jlChannel) {
        this.jlChannel = jlChannel;
    }

    /**
     * The channel is the JL_CHANNEL value that setJlChannel stores.
     */
    public String getChannel() {
        return jlChannel;
    }

    public String getHawkeyeId() {
        return hawkeyeId;
    }

    public void setHawkeyeId(String hawkeyeId) {
        this.hawkeyeId = hawkeyeId;
    }
}
