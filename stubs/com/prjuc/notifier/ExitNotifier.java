/*
 * Stand-in for the channel SDK's exit callback (com.prjuc, not rebuilt here).
 */
package com.prjuc.notifier;

public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
