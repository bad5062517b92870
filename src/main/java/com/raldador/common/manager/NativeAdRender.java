/*
 * createView builds a vertical white LinearLayout holding a title, a description and a button, and
 * keeps those three views in fields. renderAdView later writes the ad's text into those same views
 * and wires the close view to the ad. So createView must run before renderAdView, and setCloseView
 * must have been given a view before that. Otherwise renderAdView meets null fields.
 */
package com.raldador.common.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeMaterial;

/**
 * Self-render renderer for the native ad. It builds the ad's view in code and fills it with the
 * ad's title, text and call-to-action. A click on the close view closes the ad.
 */
public class NativeAdRender implements ATNativeAdRenderer {
    /**
     * Used only to build the views in createView.
     */
    private Context mContext;
    private ImageView mCloseView;
    private TextView mTitleView;
    private TextView mDescView;
    private Button mCtaView;

    public NativeAdRender(Context context) {
        mContext = context;
    }

    public void setCloseView(ImageView closeView) {
        mCloseView = closeView;
    }

    /**
     * The call-to-action button takes the ad's clicks.
     */
    public View getClickView() {
        // Gives null before createView has run; after a later createView call it gives the newest
        // button.
        return mCtaView;
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        mTitleView = new TextView(mContext);
        mTitleView.setTextColor(Color.BLACK);
        mDescView = new TextView(mContext);
        mDescView.setTextColor(Color.DKGRAY);
        mCtaView = new Button(mContext);
        layout.addView(mTitleView);
        layout.addView(mDescView);
        layout.addView(mCtaView);
        return layout;
    }

    @Override
    public void renderAdView(ATNativeMaterial ad) {
        // Each call rebinds the close view's listener to this ad, which replaces the listener of
        // any ad rendered before it.
        mTitleView.setText(ad.getTitle());
        mDescView.setText(ad.getDescriptionText());
        mCtaView.setText(ad.getCallToActionText());
        // The dislike listener that NativeAdManager sets removes the ad.
        mCloseView.setOnClickListener(v -> ad.notifyAdDislikeClick());
    }
}
