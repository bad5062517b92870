/*
 * Shows one banner ad at the bottom center of a host RelativeLayout and hides it on request, with
 * this object as the listener for the banner's events. init must store a layout before
 * showBannerAd runs, because the container is added to that layout. showBannerAd builds the
 * container on first use, swaps in a fresh ATBannerView and starts its load. onBannerLoaded then
 * makes the container visible. The isHide flag is shared by show, hide and that callback, so a
 * load that finishes after a hide does not reveal the banner.
 */
package com.raldador.common.manager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.raldador.common.Constants;

public class BannerAdManager implements ATBannerListener {
    private final String TAG = "jswrapper";
    private static volatile BannerAdManager _bannerAdManager = null;

    private FrameLayout frameLayout;
    private Context mContext;
    private RelativeLayout mRelativeLayout;
    private ATBannerView atBannerView;
    private boolean isHide = false;

    public BannerAdManager() {

    }

    /**
     * 初始化访问点
     */
    public static BannerAdManager getInstance() {
        // Double-checked locking: the volatile field and the second null check inside the lock
        // keep two racing threads from creating two instances.
        if (_bannerAdManager == null) {
            synchronized (BannerAdManager.class) {
                if (_bannerAdManager == null) _bannerAdManager = new BannerAdManager();
            }
        }
        return _bannerAdManager;
    }


    public void init(Context mContext, RelativeLayout mRelativeLayout) {
        // A new layout gets its own container at the next showBannerAd.
        if (mRelativeLayout != this.mRelativeLayout) frameLayout = null;
        this.mContext = mContext;
        this.mRelativeLayout = mRelativeLayout;
    }

    public void showBannerAd(Context context) {
        Log.v(TAG, "showBannerAd");
        // The container is built once per layout. init clears it when a different layout is
        // passed, so the next call adds a fresh container to the new layout.
        if (frameLayout == null) {
            frameLayout = new FrameLayout(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            frameLayout.setLayoutParams(layoutParams);
            mRelativeLayout.addView(frameLayout);
        }

        // Every call replaces the banner view in the shared container with a new one.
        if (atBannerView != null) {
            // The old banner is removed and destroyed before the new one is created, so the
            // container never holds more than one banner.
            frameLayout.removeView(atBannerView);
            atBannerView.destroy();
        }
        atBannerView = new ATBannerView(context);
        atBannerView.setPlacementId(Constants.params.getBannerId());
        atBannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(atBannerView);
        atBannerView.setBannerAdListener(this);
        // Clearing the flag lets the coming onBannerLoaded make the container visible. A container
        // hidden earlier stays GONE until that callback arrives.
        isHide = false;
        atBannerView.loadAd();
    }

    public void hideBannerAd() {
        isHide = true;
        if (frameLayout != null)
            frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLoaded() {
        Log.v(TAG, "onBannerLoaded");
        // If hideBannerAd ran between the show and the end of the load, the container stays gone.
        if (!isHide)
            frameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerFailed(AdError adError) {
        Log.v(TAG, "onBannerFailed " + adError.getFullErrorInfo());
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
        Log.v(TAG, "onBannerClicked");
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        Log.v(TAG, "onBannerShow");

        Log.v(TAG, "width " + atBannerView.getWidth() + " height " + atBannerView.getHeight());
    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        Log.v(TAG, "onBannerClose");
        // Closing hides the whole container. The closed view stays inside it until the next
        // showBannerAd replaces it.
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
        Log.v(TAG, "onBannerAutoRefreshed");
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        Log.v(TAG, "onBannerAutoRefreshFail " + adError.getFullErrorInfo());
    }
}
