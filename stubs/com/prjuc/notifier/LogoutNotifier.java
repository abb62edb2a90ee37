/*
 * Stand-in for the channel SDK's logout callback (com.prjuc, not rebuilt here).
 */
package com.prjuc.notifier;

public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
