/*
 * Stand-in for the channel SDK's platform settings (com.prjuc, a sign-in and billing service that is
 * not rebuilt here): it keeps the notifiers; this stand-in channel has no exit dialog of its own.
 */
package com.prjuc;

import com.prjuc.notifier.ExitNotifier;
import com.prjuc.notifier.InitNotifier;
import com.prjuc.notifier.LoginNotifier;
import com.prjuc.notifier.LogoutNotifier;
import com.prjuc.notifier.PayNotifier;
import com.prjuc.notifier.SwitchAccountNotifier;

public class Platform {

    private static Platform m_platform = null;

    private InitNotifier m_initNotifier = null;
    private LoginNotifier m_loginNotifier = null;
    private LogoutNotifier m_logoutNotifier = null;
    private SwitchAccountNotifier m_switchAccountNotifier = null;
    private PayNotifier m_payNotifier = null;
    private ExitNotifier m_exitNotifier = null;

    private Platform() {}

    public static Platform getInstance() {
        if (m_platform == null) {
            m_platform = new Platform();
        }
        return m_platform;
    }

    public void setIsLandScape(boolean isLandScape) {
        // no SDK screen of its own here, so the orientation is not used
    }

    public boolean isShowExitDialog() {
        return false;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        m_initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        m_loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        m_logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        m_switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        m_payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        m_exitNotifier = notifier;
        return this;
    }

    public InitNotifier getInitNotifier() {
        return m_initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return m_loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return m_logoutNotifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return m_switchAccountNotifier;
    }

    public PayNotifier getPayNotifier() {
        return m_payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return m_exitNotifier;
    }
}
