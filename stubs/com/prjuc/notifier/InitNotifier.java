/*
 * Stand-in for the channel SDK's init callback (com.prjuc, not rebuilt here).
 */
package com.prjuc.notifier;

public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
