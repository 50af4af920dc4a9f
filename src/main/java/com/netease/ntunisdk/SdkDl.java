/*
 * Adapts the Downjoy SDK to the SdkBase channel interface, so that the shared init, login, logout,
 * pay, exit and lifecycle calls go through one Downjoy instance. init must run first: it reads the
 * CPID, APPID and APP_KEY properties, starts Downjoy and, in its completion callback, stores the
 * singleton in the downjoy field and registers the logout listener. Every later method checks that
 * field for null before use. Results flow back through base callbacks (finishInit, loginDone,
 * logoutDone, checkOrderDone, exitDone), and login state is kept in the base properties UIN,
 * SESSION and USR_NAME.
 */
package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.InitListener;
import com.downjoy.LoginInfo;
import com.downjoy.LogoutListener;
import com.downjoy.ResultListener;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.UniSdkUtils;

public class SdkDl extends SdkBase {
    private static final String LOG_TAG = "UniSDK dangle";
    private static final String CHANNEL_ID = "dangle";
    private static final String SDK_VERSION = "4.5.0";

    /**
     * Stays null until the Downjoy init callback succeeds, and is set back to null in exit; each
     * caller treats null as not initialised.
     */
    private Downjoy downjoy = null;
    private boolean isDebugMode = false;
    private OnFinishInitListener initListener = null;

    public SdkDl(Context ctx) {
        super(ctx);
    }

    /**
     * Shifts the 1-based position ntPos (1..6) down to Downjoy's 0-based value (0..5); for example
     * ntPos 3 gives 2. Any value outside 1..6, such as 0 or 7, falls to the default 5, which is
     * also what ntPos 6 gives.
     */
    int getDangleFloatBtnPos(int ntPos) {
        int danglePos = 5;
        UniSdkUtils.i(LOG_TAG, "floatBtn position=" + danglePos);
        switch (ntPos) {
            case 1:
                danglePos = 0;
                break;
            case 2:
                danglePos = 1;
                break;
            case 3:
                danglePos = 2;
                break;
            case 4:
                danglePos = 3;
                break;
            case 5:
                danglePos = 4;
                break;
            case 6:
                danglePos = 5;
                break;
            default:
                break;
        }
        return danglePos;
    }

    public void init(final OnFinishInitListener initListner) {
        UniSdkUtils.d(LOG_TAG, "begin init...");
        // The field is read later by the success path inside onInitComplete, while the early
        // failure paths report through the parameter directly.
        this.initListener = initListner;
        setPropInt("FEATURE_HAS_LOGOUT", 1);
        setPropInt("FEATURE_HAS_MANAGER", 1);
        setPropInt("FEATURE_EXIT_VIEW", 1);

        // Each failure path reports finishInit(1) and returns before Downjoy is started, so the
        // downjoy field stays null and later calls stay no-ops.
        if (this.myCtx == null) {
            UniSdkUtils.e(LOG_TAG, "myCtx is null");
            initListner.finishInit(1);
            this.hasInit = false;
            return;
        }

        String merchantId = this.getPropStr("CPID");
        String appId = this.getPropStr("APPID");
        // The server id passed to Downjoy at init is fixed at "1" and is not read from properties.
        String serverId = "1";
        String appKey = this.getPropStr("APP_KEY");
        if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            UniSdkUtils.e(LOG_TAG, "merchantId or appId or appKey is null");
            initListner.finishInit(1);
            this.hasInit = false;
            return;
        }
        InitListener initDownJoyListener = new InitListener() {
            @Override
            public void onInitComplete() {
                downjoy = Downjoy.getInstance();
                if (downjoy == null) {
                    UniSdkUtils.e(LOG_TAG, "downjoy is null");
                    initListner.finishInit(1);
                    hasInit = false;
                    return;
                }

                // Asks Downjoy to show its floating icon only after login.
                downjoy.showDownjoyIconAfterLogined(true); //浮动图标在登陆完成后显示
                // The FLOAT_BTN_POS property defaults to 5, which maps to Downjoy position 4.
                downjoy.setInitLocation(getDangleFloatBtnPos(getPropInt("FLOAT_BTN_POS", 5)));

                //注册退出监听接口
                downjoy.setLogoutListener(new LogoutListener() {
                    // Logout results come only through this listener, so the logout() method
                    // itself reports nothing when downjoy is set.
                    @Override
                    public void onLogoutSuccess() {
                        resetCommonProp();
                        logoutDone(0);
                    }

                    @Override
                    public void onLogoutError(String errorMsg) {
                        logoutDone(1);
                    }
                });

                // Success is reported only after the instance is stored and the logout listener is
                // registered, so callers may use login and logout as soon as they see
                // finishInit(0).
                initListener.finishInit(0);

            }
        };
        Downjoy.initDownjoy(this.myCtx, merchantId, appId, serverId, appKey, initDownJoyListener);
    }
    @Override
    public void exit(){
        // Assumes the context given to the constructor is an Activity; Downjoy is destroyed and
        // the base exit runs only while that activity is finishing, and otherwise the call does
        // nothing.
        Activity activity = (Activity)myCtx;
        if(activity.isFinishing()){
            if(downjoy!=null){
                downjoy.destroy();
                downjoy=null;
            }
            super.exit();
        }
    }

    public void login() {
        // Without an initialised Downjoy it clears the login properties and reports loginDone(6)
        // at once, with no dialog shown.
        if (downjoy == null) {
            this.setLoginStat(0);
            this.setPropStr("UIN", "");
            this.setPropStr("SESSION", "not_login");
            this.loginDone(6);
            return;
        }
        UniSdkUtils.i(LOG_TAG, "begin login...current thread:" + Thread.currentThread().getId());

        CallbackListener<LoginInfo> loginListener = new CallbackListener<LoginInfo>() {
            @Override
            public void callback(int status, LoginInfo loginInfo) {
                UniSdkUtils.i(LOG_TAG, String.format("on login callback, status=%d", status));
                // Only status 2000 with non-null login info stores the uid, token and user name
                // and sets the login state to 1. Status 2002 reports loginDone(1), and any other
                // status reports loginDone(10); both of these reset the common properties.
                if (status == 2000 && loginInfo != null) {
                    UniSdkUtils.i(LOG_TAG, "loginSuccess");
                    String memberId = loginInfo.getUmid();
                    String username = loginInfo.getUserName();
                    String nickname = loginInfo.getNickName();
                    String token = loginInfo.getToken();
                    UniSdkUtils.i(LOG_TAG, "downjoy login success, mid:" + memberId
                            + "\nusername:" + username + "\nnickname:" + nickname);
                    setPropStr("UIN", memberId);
                    setPropStr("SESSION", token);
                    setPropStr("USR_NAME", username);
                    setLoginStat(1);
                    loginDone(0);
                } else if (status == 2002) {
                    resetCommonProp();
                    loginDone(1);
                } else {
                    //其他错误
                    resetCommonProp();
                    loginDone(10);
                }
            }
        };

        downjoy.openLoginDialog((Activity) this.myCtx, loginListener);
    }

    public String getLoginSession() {
        // "not_login" is the same placeholder that login() stores in SESSION when Downjoy is
        // missing.
        return hasLogin() ? getPropStr("SESSION") : "not_login";
    }

    public String getLoginUid() {
        return hasLogin() ? getPropStr("UIN") : "";
    }

    public void setDebugMode(boolean isDebugMode) {
        this.isDebugMode = isDebugMode;
    }

    /**
     * Without Downjoy it reports logoutDone(2) at once; otherwise the result arrives later through
     * the LogoutListener set in init.
     */
    public void logout() {
        if (downjoy == null) {
            logoutDone(2);
        } else {
            downjoy.logout(myCtx);
        }
    }

    public void checkOrder(final OrderInfo order) {
        // An order placed before login fails at once with status 3, and no payment dialog is
        // opened.
        if (!hasLogin()) {
            UniSdkUtils.e(LOG_TAG, "checkOrder error, not login yet");
            order.setOrderStatus(3);
            order.setOrderErrReason("UnkownError");
            checkOrderDone(order);
        } else {
            // The total is the unit price times the count as a float, for example 6.0 times 3
            // gives 18.0.
            final float amount = order.getProductCurrentPrice() * order.getCount();
            // Role and server values fall back to "1" and "001" when the game has not uploaded
            // them.
            String roleId = getPropStr("USERINFO_UID", "1");
            String playName = getPropStr("USERINFO_NAME");
            String serverId = getPropStr("USERINFO_HOSTID", "1");
            String serverName = getPropStr("USERINFO_HOSTNAME", "001");
            UniSdkUtils.d(LOG_TAG, "amount=" + amount + ", roleId=" + roleId + ", playName=" + playName +
                    ", serverId=" + serverId + ", serverName=" + serverName +
                    ", orderDesc=" + order.getOrderDesc());

            final CallbackListener<String> callbackListener = new CallbackListener<String>() {

                @Override
                public void callback(int status, String s) {
                    UniSdkUtils.i(LOG_TAG, String.format("on checkOrder callback, status=%d", status));
                    // Status 2000 marks the order with status 2; every other status marks it 3 and
                    // stores the SDK's message as the error reason.
                    if (status == 2000) {
                        UniSdkUtils.i(LOG_TAG, "checkOrder success");
                        order.setOrderStatus(2);
                        checkOrderDone(order);
                    } else {
                        UniSdkUtils.e(LOG_TAG, "checkOrder onError:" + s);
                        order.setOrderStatus(3);
                        order.setOrderErrReason(s);
                        checkOrderDone(order);
                    }
                }
            };
            // The order id is passed in both of the two order-id argument slots of the payment
            // dialog.
            downjoy.openPaymentDialog((Activity) myCtx, amount, order.getProductName(), order.getOrderDesc(), order.getOrderId(),
                    order.getOrderId(), serverId, serverName, roleId, playName, callbackListener);
        }
    }

    public void openManager() {
        // Both the login check and the null checks return silently, so the caller gets no
        // callback.
        if (!hasLogin()) {
            UniSdkUtils.e(LOG_TAG, "has not logined yet!");
            return;
        }
        if (downjoy == null || myCtx == null) return;
        downjoy.openMemberCenterDialog((Activity) myCtx);
    }

    @Override
    public String getChannel() {
        return CHANNEL_ID;
    }

    public void sdkOnPause() {
        if (downjoy != null) {
            UniSdkUtils.i(LOG_TAG, "downjoy.pause!");
            downjoy.pause();
        }
    }

    public void sdkOnResume() {
        if (downjoy != null && myCtx != null) {
            UniSdkUtils.i(LOG_TAG, "downjoy.resume!");
            downjoy.resume((Activity) myCtx);
        }
    }

    /**
     * The floating button is shown or hidden by resuming or pausing Downjoy, the same calls used
     * by the lifecycle hooks.
     */
    public void setFloatBtnVisible(boolean visble) {
        if (!hasLogin()) {
            UniSdkUtils.e(LOG_TAG, "setFloatBtn not login");
            return;
        }
        if (visble) {
            if (downjoy == null || myCtx == null) return;
            UniSdkUtils.i(LOG_TAG, "show floatBtn");
            downjoy.resume((Activity) myCtx);
        } else {
            if (downjoy != null) {
                UniSdkUtils.i(LOG_TAG, "hide floatBtn");
                downjoy.pause();
            }
        }
    }

    public void upLoadUserInfo() {
        UniSdkUtils.i(LOG_TAG, "try dangle uploadUserInfo");
        if (downjoy == null) {
            UniSdkUtils.i(LOG_TAG, "downjoy is null");
            return;
        }

        String zoneId = getPropStr("USERINFO_HOSTID", "1");
        String zoneName = getPropStr("USERINFO_HOSTNAME", "001");
        String roleId = getPropStr("USERINFO_UID", "1");
        String roleName = getPropStr("USERINFO_NAME", "001");
        long cur = System.currentTimeMillis();
        long roleCTime = cur;
        long roleLevelMTime = cur;
        // The properties hold seconds and are turned into milliseconds; the 1000L literal makes
        // the product a long, so 1500000000 becomes 1500000000000 without int overflow. A missing
        // or non-positive value keeps the current time.
        if (getPropInt("USERINFO_ROLE_CTIME", -1) > 0) {
            roleCTime = getPropInt("USERINFO_ROLE_CTIME", -1) * 1000L;
        }
        if (getPropInt("USERINFO_ROLE_LEVELMTIME", -1) > 0) {
            roleLevelMTime = getPropInt("USERINFO_ROLE_LEVELMTIME", -1) * 1000L;
        }
        String roleLevel = getPropStr("USERINFO_GRADE");
        String stage = getPropStr("USERINFO_STAGE");

        UniSdkUtils.d(LOG_TAG, "zoneId=" + zoneId + ", zoneName=" + zoneName
                + ", roleId=" + roleId + ", roleName=" + roleName
                + ", roleCTime=" + roleCTime
                + ", roleLevelMTime=" + roleLevelMTime
                + ", roleLevel=" + roleLevel
                + ", stage=" + stage);

        // Role data is sent only at the enter-server stage; calls at other stages only log the
        // values.
        if ("USERINFO_STAGE_ENTER_SERVER".equals(stage)) {
            downjoy.submitGameRoleData(zoneId, zoneName, roleId,
                    roleName, roleCTime, roleLevelMTime, roleLevel, new ResultListener() {
                        @Override
                        public void onResult(Object result) {
                            // This assumes that Downjoy always passes a non-null result, because
                            // toString is called on it directly.
                            UniSdkUtils.i(LOG_TAG, "submitGameRoleData onResult, result="
                                    + result.toString());
                        }
                    });
        }
    }

    @Override
    public String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Returns the same constant as getSDKVersion.
     */
    public String getUniSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Returns false on every path; exitDone runs only when the exit dialog reports status 2000,
     * and nothing is shown when Downjoy or the context is missing.
     */
    public boolean openExitView() {
        UniSdkUtils.i(LOG_TAG, "try dangle openExitView");
        if (downjoy != null && myCtx != null) {
            downjoy.openExitDialog((Activity) myCtx, new CallbackListener<String>() {
                @Override
                public void callback(int status, String data) {
                    if (status == 2000) {
                        exitDone();
                    }
                }
            });

        }
        return false;

    }
}
