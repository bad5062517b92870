package com.raldador.common.callback;

/**
 * Handed to ChannelManager.login. This channel has no account service, so nothing calls it.
 */
public interface LoginCallback {
}
