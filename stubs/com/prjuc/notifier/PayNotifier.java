/*
 * Stand-in for the channel SDK's payment callback (com.prjuc, not rebuilt here).
 */
package com.prjuc.notifier;

public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String message, String trace);

    void onCancel(String cpOrderID);
}
