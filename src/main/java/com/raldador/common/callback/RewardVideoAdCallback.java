/*
 * A ready video calls onShow, onReward and onClose in the test, then onLoad once the next video
 * has loaded.
 */
package com.raldador.common.callback;

/**
 * The game's listener for one rewarded video, passed to ChannelManager.showAd.
 */
public interface RewardVideoAdCallback {
    void onLoad();

    void onShow();

    void onReward();

    void onClose();

    void onError(String code, String msg);
}
