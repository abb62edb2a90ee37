/*
 * Stand-in for the channel SDK's sign-in (com.prjuc, a sign-in service that is not rebuilt here).
 * It signs in only the account that a test's own call gave it; with none, the login stays open.
 */
package com.prjuc;

import android.app.Activity;

import com.prjuc.entity.GameRoleInfo;
import com.prjuc.entity.UserInfo;

public class User {

    private static User m_user = null;

    private UserInfo m_account = null;
    private GameRoleInfo m_gameRoleInfo = null;
    private boolean m_createRole = false;

    private User() {}

    public static User getInstance() {
        if (m_user == null) {
            m_user = new User();
        }
        return m_user;
    }

    public void setAccount(UserInfo account) {
        m_account = account;
    }

    public void login(Activity activity) {
        if (m_account != null) {
            Platform.getInstance().getLoginNotifier().onSuccess(m_account);
        }
    }

    public void logout(Activity activity) {
        m_account = null;
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
        m_gameRoleInfo = gameRoleInfo;
        m_createRole = createRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return m_gameRoleInfo;
    }

    public boolean isCreateRole() {
        return m_createRole;
    }
}
