/* Stand-in for the TopOn (AnyThink) ad SDK, which is not served: no network, plain behaviour. */
package com.anythink.nativead.api;

/** The content of a loaded native ad, handed to the renderer. */
public class ATNativeMaterial {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;
    private final Runnable dislikeAction;

    ATNativeMaterial(String title, String descriptionText, String callToActionText, Runnable dislikeAction) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
        this.dislikeAction = dislikeAction;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    /** The user closed the ad: reported to the dislike listener. */
    public void notifyAdDislikeClick() {
        dislikeAction.run();
    }
}
