/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.splashad.api;

/** The small splash that may stay after dismiss; the stand-in hands none out. */
public interface IATSplashEyeAd {
}
