/*
 * Stand-in for the Cocos2d-x engine's activity: the engine is not rebuilt here.
 * There is no GL renderer, so runOnGLThread runs the runnable on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    private static Context m_context = null;

    public static Context getContext() {
        return m_context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_context = this;
    }

    public void runOnGLThread(final Runnable runnable) {
        runOnUiThread(runnable);
    }
}
