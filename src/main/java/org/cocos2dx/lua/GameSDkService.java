/*
 * Connects the game's AppActivity to the prjuc SDK classes Platform, Sdk, User, Payment and
 * Extend. initSDKService stores the activity, registers one notifier per SDK event and initialises
 * the SDK, so it must run before any other instance method; every other instance method
 * dereferences m_activity. Game requests such as login, logout, role upload, payment and the exit
 * check run on the UI thread. SDK results for login, switch account and logout go back to
 * AppActivity static methods on the GL thread, and payment results are shown as toasts. Two shared
 * flags, m_initSuccess and m_loginSuccess, are written by the notifiers and read by onLogin.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.prjuc.Extend;
import com.prjuc.Payment;
import com.prjuc.Platform;
import com.prjuc.Sdk;
import com.prjuc.User;
import com.prjuc.entity.GameRoleInfo;
import com.prjuc.entity.OrderInfo;
import com.prjuc.entity.UserInfo;
import com.prjuc.notifier.ExitNotifier;
import com.prjuc.notifier.InitNotifier;
import com.prjuc.notifier.LoginNotifier;
import com.prjuc.notifier.LogoutNotifier;
import com.prjuc.notifier.PayNotifier;
import com.prjuc.notifier.SwitchAccountNotifier;

public class GameSDkService {

    /**
     * Created lazily on the first getInstance call and then reused.
     */
    private static GameSDkService m_service = null;

    private final String SDKTAG = "QuickSDK";
    /**
     * Passed together with SDK_PRODUCT_KEY to Sdk.init in initSDKService.
     */
    private final String  SDK_PRODUCT_CODE = "YOUR_PRODUCT_CODE";
    private final String SDK_PRODUCT_KEY = "YOUR_PRODUCT_KEY";


    private AppActivity m_activity = null;
    /**
     * Set to true only by the InitNotifier's onSuccess and never cleared here, so onLogin does
     * nothing until the SDK reports a successful init.
     */
    private boolean m_initSuccess = false;
    /**
     * Set to true by login or switch-account success. Set to false by login failure or cancel, by
     * logout success and by reSetLoginState.
     */
    private boolean m_loginSuccess = false;

    private GameSDkService(){}

    public static GameSDkService getInstance(){
        if (m_service == null){
            m_service = new GameSDkService();
        }
        return m_service;
    }


    /**
     * The notifiers are registered before Sdk.init so that the InitNotifier is in place when init
     * reports its result. onCreate is forwarded here, not through the lifecycle methods further
     * down.
     */
    public  void initSDKService(AppActivity activity, boolean isLandscape){
        m_activity = activity;
        //设置游戏横竖屏
        Platform.getInstance().setIsLandScape(isLandscape);
        //设置SDK回调通知
        initQkNotifiers();
        //初始化SDK
        Sdk.getInstance().init(m_activity, SDK_PRODUCT_CODE, SDK_PRODUCT_KEY);
        //转交Activity生命周期到SDK平台
        Sdk.getInstance().onCreate(activity);
    }

    public boolean getLoginState(){
        return m_loginSuccess;
    }

    public void reSetLoginState(){
        m_loginSuccess = false;
    }

    /**
     * 设置SDK回调通知
     */
    private void  initQkNotifiers(){

        // Each Platform setter returns a value that accepts the next setter, so all six notifiers
        // are registered in one chained expression.
        Platform.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                Log.e(SDKTAG, "初始化成功");
                m_initSuccess = true;
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(SDKTAG, "初始化失败:"+message);
            }

        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {

                // A null userInfo is only logged; m_loginSuccess keeps its previous value and the
                // game is not notified.
                if (userInfo != null ){
                    m_loginSuccess = true;
                    Log.e(SDKTAG, "登陆成功");

                    String accountId  = userInfo.getUID();
                    String userName = userInfo.getUserName();
                    String token = userInfo.getToken();
                    // The channel type is turned into a String by concatenating it with "", so it
                    // can be checked for empty like the other fields.
                    String channel = Extend.getInstance().getChannelType() + "";
                    //空值统一以"0"发送
                    if (accountId.equals("")){
                        accountId = "0";
                    }
                    if (userName.equals("")){
                        userName = "0";
                    }
                    if (token.equals("")){
                        token = "0";
                    }
                    if (channel.equals("")){
                        channel = "0";
                    }

                    // The four values go to AppActivity.onQuickLoginSucc on the GL thread; the log
                    // below runs after the post and does not wait for it.
                    onLoginSuccCallback(accountId, userName, token, channel);

                    Log.e(SDKTAG, "UserName:" + channel
                            + "uid" + accountId + "\nsdkUserID:"+
                            userInfo.getUID()+ "\nsdkUserName:"+
                            userInfo.getUserName()+ "\nsdkChannel:"+
                            channel);

                }else{
                    Log.e(SDKTAG, "userInfo == null");
                }
                
            }

            @Override
            public void onFailed(String message, String trace) {
                m_loginSuccess = false;
                // A failed or cancelled login calls onLogin again, which reopens the SDK login.
                // This repeats as long as init has succeeded and the flag just cleared stays
                // false.
                onLogin();
            }

            @Override
            public void onCancel() {
                m_loginSuccess = false;
                onLogin();
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                m_loginSuccess = false;
                // Logout success clears the flag first, so a later onLogin call is allowed to open
                // the login again, and then tells the game through onLoginOut.
                onLoginOut();
            }

            @Override
            public void onFailed(String message, String trace) {

                Log.e(SDKTAG, "注销失败:"+message);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Uses the same UID, name, token and channel handling as login success, including
                // the "0" replacement, but reports through onSwitchAcountSucc instead.
                if (userInfo != null ){
                    m_loginSuccess = true;
                    Log.e(SDKTAG, "切换成功");
                    String accountId  = userInfo.getUID();
                    String userName = userInfo.getUserName();
                    String token = userInfo.getToken();
                    String channel = Extend.getInstance().getChannelType() + "";


                    //空值统一以"0"发送
                    if (accountId.equals("")){
                        accountId = "0";
                    }
                    if (userName.equals("")){
                        userName = "0";
                    }
                    if (token.equals("")){
                        token = "0";
                    }
                    if (channel.equals("")){
                        channel = "0";
                    }

                    onSwitchAcountSucc(accountId, userName, token, channel);

                    Log.e(SDKTAG, "UserName:" + channel
                            + "uid" + accountId + "\nsdkUserID:"+
                            userInfo.getUID()+ "\nsdkUserName:"+
                            userInfo.getUserName()+ "\nsdkChannel:"+
                            channel);
                }else{
                    Log.e(SDKTAG, "UserInfo is null");
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(SDKTAG, "切换账号失败:"+message);
            }

            @Override
            public void onCancel() {
                Log.e(SDKTAG, "切换取消");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // The pay result codes are 1 for success, 2 for failure and 3 for cancel;
                // showPayResult turns them into toast text.
                showPayResult(1);

            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {

                showPayResult(2);
            }

            @Override
            public void onCancel(String cpOrderID) {
                showPayResult(3);

            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // endGame only posts its work to the GL thread, so this log call runs before the
                // process is ended.
                endGame();
                Log.e(SDKTAG, "退出游戏");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(SDKTAG, "退出失败：" + message);
            }
        });
    }



    /**
     * 初始化成功且未登录时调用SDK登录接口
     */

     public void onLogin(){
         // The guard is evaluated inside the UI-thread runnable, so it uses the flag values at the
         // time the runnable runs. It is a no-op before init succeeds or while a login is active.
         m_activity.runOnUiThread(new Runnable() {
             public void run(){
                 if (m_initSuccess && !m_loginSuccess){
                     User.getInstance().login(m_activity);
                 }
             }
         });
    }


    /**
     * The parameters are final so the GL-thread runnable can capture them.
     */
    public void onLoginSuccCallback(final String accountId, final String userName, final String token, final String channel){

        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.onQuickLoginSucc(accountId, userName, token, channel);
            }
        });

    }

    /**
     * Asks the SDK to log out on the UI thread; success comes back through the LogoutNotifier,
     * which calls onLoginOut.
     */
    public void ToJavaQuickLoginOut(){
        m_activity.runOnUiThread(new Runnable() {
            public void run() {

                User.getInstance().logout(m_activity);
            }
        });
    }

    /**
     * 接入SDK的注销接口
     */
    public void onLoginOut(){
        // Runs AppActivity.onQuickLoginOut on the GL thread, the same thread the login callbacks
        // use.
        m_activity.runOnGLThread(new Runnable() {
            public void run () {
                AppActivity.onQuickLoginOut();
            }
        });
    }


    /**
     * @param accountId     SDK 返回的 uid
     * @param userName      SDK 返回的 userName
     * @param token         SDK 返回的 token
     * @param channel       SDK 返回的 channel
     */
    public void onSwitchAcountSucc(final String accountId, final String userName, final String token, final String channel){

        // Delivers the switched account to AppActivity on the GL thread, matching
        // onLoginSuccCallback.
        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.onSwitchAcountSucc(accountId, userName, token, channel);

            }
        });

    }




    /**
     * 接入SDK的退出接口
     */
    public void exit(){
        // If the platform shows its own exit dialog, Sdk.exit is called, and the ExitNotifier's
        // onSuccess ends the game through endGame. Otherwise the game's own dialog is requested
        // through AppActivity.exitGameDialog on the GL thread.
        m_activity.runOnUiThread(new Runnable() {
            public void run() {

                if (Platform.getInstance().isShowExitDialog())
                {
                    Log.e(SDKTAG, "有弹窗");
                    Sdk.getInstance().exit(m_activity);
                }
                else
                {
                    Log.e(SDKTAG, "无弹窗");
                    m_activity.runOnGLThread(new Runnable() {
                        public void run () {
                            AppActivity.exitGameDialog();
                        }
                    });
                }
            }
        });
    }


    /**
     * 上传并设置角色
     */
    public void setUserInfo(final String userInfo, final boolean createRole)
    {

        // A null or empty userInfo is ignored without a log. Otherwise it is split on '#', e.g.
        // "1#S1#Hero#42#10#2#100#0#Guild#7#1#500#Hero" gives 13 fields. Because split drops
        // trailing empty strings, empty fields at the end lower the count.
        m_activity.runOnUiThread(new Runnable() {
            public void run() {
                if (userInfo != null && ! userInfo.equals("")){
                    String[] userStr = userInfo.split("#");

                    // At least 13 fields are needed, since index 12 is read; any fields after that
                    // are ignored.
                    if (userStr.length < 13){
                        Log.e(SDKTAG, "角色参数缺失");
                        return;
                    }
                    // Fields 0 to 10 fill the role, field 11 is used as power and field 12 as the
                    // party role name. The profession and friend list are fixed constants, not
                    // taken from the input.
                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(userStr[0]);// 设置游戏区服信息/区服编号
                    gameRoleInfo.setServerName(userStr[1]);// 设置游戏区服信息/区服名称
                    gameRoleInfo.setGameRoleName(userStr[2]);// 设置游戏角色名称
                    gameRoleInfo.setGameRoleID(userStr[3]);// 设置游戏角色ID
                    gameRoleInfo.setGameUserLevel(userStr[4]);// 设置游戏角色等级
                    gameRoleInfo.setVipLevel(userStr[5]);// 设置vip等级
                    gameRoleInfo.setGameBalance(userStr[6]);// 设置游戏角色余额
                    gameRoleInfo.setRoleCreateTime(userStr[7]);// 角色创建时间
                    // 帮会名称
                    gameRoleInfo.setPartyName(userStr[8]);
                    // 工会id
                    gameRoleInfo.setPartyId(userStr[9]);
                    // 性别
                    gameRoleInfo.setGameRoleGender(userStr[10]);
                    // 充值平台的角色id
                    gameRoleInfo.setPartyRoleId(userStr[3]);
                    // 充值平台的角色名
                    gameRoleInfo.setPartyRoleName(userStr[12]);
                    //战斗力
                    gameRoleInfo.setGameRolePower(userStr[11]);
                    //职业id
                    gameRoleInfo.setProfessionId("0");
                    //职业
                    gameRoleInfo.setProfession("无");
                    //好友列表
                    gameRoleInfo.setFriendlist("无");

                    // createRole is passed unchanged to the SDK together with the filled role.
                    User.getInstance().setGameRoleInfo(m_activity, gameRoleInfo, createRole);

                }
            }
        });

    }

    /**
     * 接入SDK的支付接口
     */
    public void onPay( final String payStr){
        // The format is '#'-separated: fields 0 to 7 describe the role, 8 is the goods name, 9 the
        // count, 10 the amount and 11 the goods ID. At least 12 fields are needed. A null or empty
        // payStr does nothing.
        m_activity.runOnUiThread(new Runnable() {
            public void run() {

                if (payStr != null && ! payStr.equals("")){
                    String[] strInfo = payStr.split("#");
                    if (strInfo.length < 12){
                        Log.e(SDKTAG, "支付参数缺失");
                        return;
                    }
                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(strInfo[0]);// 设置游戏区服信息/区服编号
                    gameRoleInfo.setServerName(strInfo[1]);// 设置游戏区服信息/区服名称
                    gameRoleInfo.setGameRoleName(strInfo[2]);// 设置游戏角色名称
                    gameRoleInfo.setGameRoleID(strInfo[3]);// 设置游戏角色ID
                    gameRoleInfo.setGameUserLevel(strInfo[4]);// 设置游戏角色等级
                    gameRoleInfo.setVipLevel(strInfo[5]);// 设置vip等级
                    gameRoleInfo.setGameBalance(strInfo[6]);// 设置游戏角色余额
                    gameRoleInfo.setPartyName(strInfo[7]);// 设置帮派、公会等信息

                    OrderInfo orderInfo = new OrderInfo();

                    // cp订单号由时间戳和角色id拼接而成
                    String cpOrderId = "" + System.currentTimeMillis() + strInfo[3] ;
                    // The order ID is the current milliseconds followed by the role ID, e.g.
                    // millis 5000 and role "42" give "500042".
                    orderInfo.setCpOrderID(cpOrderId);
                    orderInfo.setGoodsName(strInfo[8]);
                    // The count and amount must be decimal integers; otherwise Integer.parseInt
                    // throws NumberFormatException and nothing in this runnable catches it.
                    orderInfo.setCount(Integer.parseInt(strInfo[9]));//商品数
                    orderInfo.setAmount(Integer.parseInt(strInfo[10]));//价格

                    orderInfo.setGoodsID(strInfo[11]);

                    String sdkChannel = Extend.getInstance().getChannelType() + "";
                    // Joins channel, role ID and goods ID with '+', e.g. channel 9, role "42" and
                    // goods "g1" give "9+42+g1".
                    String extraParams = sdkChannel + "+" + strInfo[3] + "+"+strInfo[11];
                    orderInfo.setExtrasParams(extraParams);

                    Log.e(SDKTAG, "ServerID:" + strInfo[0]+"\n"+
                            "ServerName:" +strInfo[1]+"\n"+
                            "GameRoleName:" + strInfo[2]+ "\n" +
                            "GameRoleID:" + strInfo[3]+
                            "GameUserLevel:"+ strInfo[4]+ "\n" +
                            "VipLevel:"+ strInfo[5]+ "\n" +
                            "GameBalance:" +strInfo[6]+ "\n"+
                            "PartyName:" +strInfo[7]+ "\n"+
                            "CpOrderID:" + cpOrderId+"\n"+
                            "GoodsName:" + strInfo[8]+"\n"+
                            "Count:" + strInfo[9]+"\n" +
                            "Amount:" + strInfo[10]+"\n" +
                            "GoodsID:" + strInfo[11]+"\n" +
                            "ExtrasParams:" + extraParams);

                    // The outcome arrives later through the PayNotifier, which calls
                    // showPayResult.
                    Payment.getInstance().pay(m_activity, orderInfo, gameRoleInfo);

                }
            }
        });
    }


    /**
     * Any result other than 1 or 2, including 3, keeps the default cancel text.
     */
    public void showPayResult(final int result){
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String reStr = "支付取消";
                if (result == 1){
                    reStr = "支付成功";
                }else if (result == 2){
                    reStr = "支付失败";
                }

                Toast.makeText(m_activity, reStr, Toast.LENGTH_LONG).show();

            }
        });


    }


    /**
     * Shows the given string unchanged in a long toast on the UI thread.
     */
    public void showIpLog(final String ip){
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(m_activity, ip, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     *	走退出逻辑，直接杀掉进程
     */
    public void endGame(){
        // finish and AppActivity.endGame run first, and then System.exit(0) ends the process, so
        // nothing queued after this runnable is executed.
        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                m_activity.finish();
                AppActivity.endGame();
                System.exit(0);
            }
        });
    }

    /**
     * 接入SDK生命周期接口，作用为维护SDK内部逻辑
     */
    public void onStart(){
        // These lifecycle forwarders pass m_activity, so they rely on initSDKService having set it
        // first.
        Sdk.getInstance().onStart(m_activity);
    }

    /**
     * 接入SDK生命周期接口，作用为维护SDK内部逻辑
     */
    public void onRestart(){
        Sdk.getInstance().onRestart(m_activity);
    }

    /**
     * 接入SDK生命周期接口，作用为维护SDK内部逻辑
     */
    public void onPause(){
        Sdk.getInstance().onPause(m_activity);
    }

    /**
     * 接入SDK生命周期接口，作用为维护SDK内部逻辑
     */
    public void onResume(){
        Sdk.getInstance().onResume(m_activity);
    }

    /**
     * 接入SDK生命周期接口，作用为维护SDK内部逻辑
     */
    public void onStop(){
        Sdk.getInstance().onStop(m_activity);
    }

    /**
     * 接入SDK生命周期接口，作用为维护SDK内部逻辑
     */
    public void onDestroy(){
        Sdk.getInstance().onDestroy(m_activity);
    }

    /**
     * 接入SDK生命周期接口，作用为维护SDK内部逻辑
     */
    public void onNewIntent(Intent intent){
        // Only the intent is forwarded; unlike the other forwarders, no activity is passed.
        Sdk.getInstance().onNewIntent(intent);
    }

    /**
     * 接入SDK生命周期接口，作用为维护SDK内部逻辑
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // The request code, result code and data are passed to the SDK unchanged.
        Sdk.getInstance().onActivityResult(m_activity, requestCode, resultCode, data);
    }




}
