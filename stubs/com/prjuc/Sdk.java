/*
 * Stand-in for the channel SDK's entry point (com.prjuc, not rebuilt here): init reports success,
 * the activity lifecycle calls are logged, exit reports the exit notifier's success.
 */
package com.prjuc;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {

    private static final String TAG = "Sdk";

    private static Sdk m_sdk = null;

    private Sdk() {}

    public static Sdk getInstance() {
        if (m_sdk == null) {
            m_sdk = new Sdk();
        }
        return m_sdk;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.e(TAG, "init " + productCode);
        Platform.getInstance().getInitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.e(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.e(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.e(TAG, "onRestart");
    }

    public void onPause(Activity activity) {
        Log.e(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.e(TAG, "onResume");
    }

    public void onStop(Activity activity) {
        Log.e(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.e(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void exit(Activity activity) {
        Platform.getInstance().getExitNotifier().onSuccess();
    }
}
