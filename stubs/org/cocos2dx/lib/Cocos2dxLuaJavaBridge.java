/*
 * Stand-in for the Cocos2d-x Lua bridge: there is no Lua VM here, so a call to a Lua global
 * function is logged with its name and value.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

    private static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.e(TAG, luaFunctionName + "(" + value + ")");
        return 0;
    }
}
