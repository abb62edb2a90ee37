/*
 * Splash screen built on the SDK's splash base class: it uses a white background and, once the
 * splash stops, starts AppActivity and closes itself.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.graphics.Color;

/**
 * 启动Activity
 */

public class GameSplashActivity extends com.prjuc.GameSplashActivity {


    /**
     *  代码：对应Logo界面背景色
     */
    @Override
    public int getBackgroundColor(){
        return Color.WHITE;
    }

    /**
     * 闪屏结束后跳转到游戏主Activity
     */
    @Override
    public void onSplashStop(){
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        finish();
    }
}
