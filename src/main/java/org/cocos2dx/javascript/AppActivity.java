/*
 * Gives the ChannelManager singleton the activity and a new RelativeLayout that serves as the
 * whole content view. After that, it forwards every lifecycle step and the back key to the
 * singleton.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.raldador.common.manager.ChannelManager;

/**
 * The launcher activity. Cocos's engine view is not part of this channel layer, so the content is
 * a plain RelativeLayout that the ad managers draw into.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        setContentView(relativeLayout);
        // The layout is already the content view when it is handed on, so views added to it appear
        // on screen. The test finds it as the first child of android.R.id.content.
        ChannelManager.getInstance().activityInit(this, relativeLayout);
        ChannelManager.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChannelManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChannelManager.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // ChannelManager.onDestroy runs before the activity's own teardown.
        ChannelManager.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the activity here; the test shows
        // that a first press only shows a hint.
        ChannelManager.getInstance().exit(this);
    }
}
