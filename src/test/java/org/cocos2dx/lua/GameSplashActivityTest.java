/*
 * Starts the app as the launcher does and holds helpers the other tests share: startGame returns
 * the running AppActivity, logs lists one tag's messages, lastLuaCall gives the newest Lua call.
 * The one test checks the white splash and its handover.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSplashActivityTest {

    /**
     * Static so startGame can keep the last splash for the caller to inspect.
     */
    private static GameSplashActivity m_splash = null;

    /** Starts the app as the launcher does: the splash, then the game activity that it starts. */
    static AppActivity startGame() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<GameSplashActivity> splash = Robolectric.buildActivity(GameSplashActivity.class, launch).setup();
        m_splash = splash.get();
        // The splash posts onSplashStop after SPLASH_TIME; advancing the looper that far runs it,
        // and it starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(com.prjuc.GameSplashActivity.SPLASH_TIME));
        Intent next = shadowOf(m_splash).getNextStartedActivity();
        // Destroyed only if it finished itself, as the system would.
        if (m_splash.isFinishing()) {
            splash.pause().stop().destroy();
        }
        // setup() runs create, start and resume, so the SDK is already initialised on return.
        return Robolectric.buildActivity(AppActivity.class, next).setup().get();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static String lastLuaCall() {
        List<String> calls = logs("Cocos2dxLuaJavaBridge");
        // Each bridge call is logged as name(value), so the last entry is the newest call, e.g.
        // enterGame(); null when none was made.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    @Test
    public void launchShowsWhiteSplashThenStartsGame() {
        AppActivity game = startGame();
        ViewGroup content = m_splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertTrue(m_splash.isFinishing());
        assertEquals(AppActivity.class.getName(), game.getIntent().getComponent().getClassName());
    }
}
