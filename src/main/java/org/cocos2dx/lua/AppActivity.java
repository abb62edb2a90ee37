/*
 * Hosts the game and links it to GameSDkService and Lua. Each lifecycle callback runs the
 * superclass first, then passes the same event and arguments to the GameSDkService singleton;
 * onCreate also hands this activity to UpdateUtils. The static methods go the other way, each
 * calling the Lua global of the same name through Cocos2dxLuaJavaBridge with one string:
 * '#'-joined account fields for the two account events, empty for the rest.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * 游戏主Activity
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the engine activity is set up before the service and
        // UpdateUtils are given it.
        GameSDkService.getInstance().initSDKService(this, true);
        UpdateUtils.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameSDkService.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GameSDkService.getInstance().onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameSDkService.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameSDkService.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameSDkService.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GameSDkService.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GameSDkService.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GameSDkService.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Values are joined as given in the fixed order accountId#userName#token#channel, so Lua
     * splits them by position, and a null field becomes the text null; AppActivityTest expects an
     * empty user name to arrive already filled, as u1#0#tk#1.
     */
    public static void onQuickLoginSucc(String accountId, String userName, String token, String channel) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onQuickLoginSucc",
                accountId + "#" + userName + "#" + token + "#" + channel);
    }

    public static void onQuickLoginOut() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onQuickLoginOut", "");
    }

    public static void onSwitchAcountSucc(String accountId, String userName, String token, String channel) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSwitchAcountSucc",
                accountId + "#" + userName + "#" + token + "#" + channel);
    }

    public static void exitGameDialog() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("exitGameDialog", "");
    }

    public static void endGame() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("endGame", "");
    }

    /**
     * UpdateUtilsTest expects this call when the downloaded library is missing or has the same
     * content as the installed one.
     */
    public static void enterGame() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("enterGame", "");
    }
}
