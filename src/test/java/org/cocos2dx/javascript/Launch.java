/*
 * Takes the activity to resumed, then lets the main looper run five seconds of clock time so the
 * preloads answer and the splash is dismissed. It then prints every captured log line to standard
 * output as tag: message. It asserts nothing, so it passes whatever the app logs.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Not a test: the README's start command. It does the host's part under Robolectric: the host has
 * created MyApplication from the manifest; this launches AppActivity, lets the main thread run for
 * a few seconds and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
