/*
 * Stand-in for the channel SDK's login callback (com.prjuc, not rebuilt here).
 */
package com.prjuc.notifier;

import com.prjuc.entity.UserInfo;

public interface LoginNotifier {

    void onSuccess(UserInfo userInfo);

    void onFailed(String message, String trace);

    void onCancel();
}
