/*
 * Drives GameSDkService inside a started AppActivity and checks what reaches Lua, toasts and the
 * log. The com.prjuc singletons keep their fields between tests, so setUp clears account, role and
 * paid flag, then starts the game and resets the login state. Each test idles the main looper
 * before asserting so that posted work has run.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.GameSplashActivityTest.lastLuaCall;
import static org.cocos2dx.lua.GameSplashActivityTest.logs;
import static org.cocos2dx.lua.GameSplashActivityTest.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.prjuc.Payment;
import com.prjuc.Platform;
import com.prjuc.User;
import com.prjuc.entity.GameRoleInfo;
import com.prjuc.entity.OrderInfo;
import com.prjuc.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity m_game;
    private GameSDkService m_service;

    @Before
    public void setUp() {
        User.getInstance().setAccount(null);
        User.getInstance().setGameRoleInfo(null, null, false);
        Payment.getInstance().setPaid(false);
        m_game = startGame();
        m_service = GameSDkService.getInstance();
        // Clears the service's login flag so getLoginState starts false in each test.
        m_service.reSetLoginState();
    }

    private static UserInfo account(String uid, String userName, String token) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        return userInfo;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameStartInitsSdkAndHandsOnLifecycle() {
        assertTrue(logs("QuickSDK").contains("初始化成功"));
        // RESULT_OK is -1, so the Sdk log line reads onActivityResult 7 -1.
        shadowOf(m_game).callOnActivityResult(7, Activity.RESULT_OK, null);
        assertTrue(logs("Sdk").contains("onActivityResult 7 -1"));
    }

    /**
     * The empty user name is sent as 0 and the last field matches Extend's channel type 1: u1,
     * empty, tk give u1#0#tk#1.
     */
    @Test
    public void loginSendsEmptyFieldsAsZero() {
        User.getInstance().setAccount(account("u1", "", "tk"));
        m_service.onLogin();
        idle();
        assertTrue(m_service.getLoginState());
        assertEquals("onQuickLoginSucc(u1#0#tk#1)", lastLuaCall());
    }

    /**
     * User.login notifies only when an account was set, so the service stays logged out and
     * nothing reaches Lua.
     */
    @Test
    public void loginWithNoAccountStaysOpen() {
        m_service.onLogin();
        idle();
        assertFalse(m_service.getLoginState());
        assertNull(lastLuaCall());
    }

    /**
     * After a failed or cancelled login the service logs in again, which succeeds with the account
     * set just before, so Lua gets u1 and then u2.
     */
    @Test
    public void loginFailureOrCancelAsksAgain() {
        User.getInstance().setAccount(account("u1", "n1", "tk"));
        Platform.getInstance().getLoginNotifier().onFailed("timeout", "");
        idle();
        assertEquals("onQuickLoginSucc(u1#n1#tk#1)", lastLuaCall());

        m_service.reSetLoginState();
        User.getInstance().setAccount(account("u2", "n2", "tk"));
        Platform.getInstance().getLoginNotifier().onCancel();
        idle();
        assertEquals("onQuickLoginSucc(u2#n2#tk#1)", lastLuaCall());
    }

    /**
     * Logout clears the flag onLogin set and sends onQuickLoginOut with an empty value.
     */
    @Test
    public void logoutTellsLua() {
        User.getInstance().setAccount(account("u1", "n1", "tk"));
        m_service.onLogin();
        m_service.ToJavaQuickLoginOut();
        idle();
        assertFalse(m_service.getLoginState());
        assertEquals("onQuickLoginOut()", lastLuaCall());
    }

    /**
     * A switch also sets the login flag, and its empty token goes out as 0: u2#n2#0#1.
     */
    @Test
    public void switchAccountTellsLua() {
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(account("u2", "n2", ""));
        idle();
        assertTrue(m_service.getLoginState());
        assertEquals("onSwitchAcountSucc(u2#n2#0#1)", lastLuaCall());
    }

    /**
     * Thirteen fields in order: server id, server name, role name, role id, level, vip level,
     * balance, create time, party name, party id, gender, power, party role name; party role id
     * repeats the role id r9, and true marks a new role.
     */
    @Test
    public void roleReportFillsRoleInfo() {
        m_service.setUserInfo("s1#server#hero#r9#30#5#100#t0#party#p7#m#888#pname", true);
        idle();
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        assertTrue(User.getInstance().isCreateRole());
        assertEquals("s1", role.getServerID());
        assertEquals("server", role.getServerName());
        assertEquals("hero", role.getGameRoleName());
        assertEquals("r9", role.getGameRoleID());
        assertEquals("30", role.getGameUserLevel());
        assertEquals("5", role.getVipLevel());
        assertEquals("100", role.getGameBalance());
        assertEquals("t0", role.getRoleCreateTime());
        assertEquals("party", role.getPartyName());
        assertEquals("p7", role.getPartyId());
        assertEquals("m", role.getGameRoleGender());
        assertEquals("888", role.getGameRolePower());
        assertEquals("r9", role.getPartyRoleId());
        assertEquals("pname", role.getPartyRoleName());
    }

    /**
     * One field short, so no role is stored and the missing-parameter message is logged.
     */
    @Test
    public void roleReportWithMissingFieldsSendsNothing() {
        m_service.setUserInfo("s1#server#hero#r9#30#5#100#t0#party#p7#m#888", false);
        idle();
        assertNull(User.getInstance().getGameRoleInfo());
        assertTrue(logs("QuickSDK").contains("角色参数缺失"));
    }

    /**
     * Twelve fields: server id, server name, role name, role id, level, vip, balance, party name,
     * goods name, count, amount, goods id. Extras are channel, role id and goods id joined by '+',
     * and the CP order id ends with the role id. Payment reports failure until setPaid(true),
     * hence the two toasts.
     */
    @Test
    public void payShowsResultOfOrder() {
        m_service.onPay("s1#server#hero#r9#30#5#100#party#gems#2#600#g1");
        idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        OrderInfo order = Payment.getInstance().getOrderInfo();
        assertEquals(2, order.getCount());
        assertEquals(600, order.getAmount());
        assertEquals("g1", order.getGoodsID());
        assertEquals("1+r9+g1", order.getExtrasParams());
        assertTrue(order.getCpOrderID().endsWith("r9"));

        Payment.getInstance().setPaid(true);
        m_service.onPay("s1#server#hero#r9#30#5#100#party#gems#2#600#g1");
        idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Eleven fields: no payment and no toast, only the missing-parameter log.
     */
    @Test
    public void payWithMissingFieldsSendsNothing() {
        m_service.onPay("s1#server#hero#r9#30#5#100#party#gems#2#600");
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(logs("QuickSDK").contains("支付参数缺失"));
    }

    /**
     * Platform.isShowExitDialog returns false, so the service asks Lua for its own dialog and the
     * activity keeps running.
     */
    @Test
    public void exitWithoutChannelDialogAsksLua() {
        m_service.exit();
        idle();
        assertEquals("exitGameDialog()", lastLuaCall());
        assertFalse(m_game.isFinishing());
    }

    /**
     * showIpLog shows its text unchanged as a toast.
     */
    @Test
    public void showIpLogToastsText() {
        m_service.showIpLog("server ready");
        idle();
        assertEquals("server ready", ShadowToast.getTextOfLatestToast());
    }
}
