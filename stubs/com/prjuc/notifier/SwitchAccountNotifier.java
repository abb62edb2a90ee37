/*
 * Stand-in for the channel SDK's switch-account callback (com.prjuc, not rebuilt here).
 */
package com.prjuc.notifier;

import com.prjuc.entity.UserInfo;

public interface SwitchAccountNotifier {

    void onSuccess(UserInfo userInfo);

    void onFailed(String message, String trace);

    void onCancel();
}
