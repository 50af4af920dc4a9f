/*
 * Keeps every prop as a string in one map, so setPropInt stores decimal text and getPropInt parses
 * it back. The login state is a plain int set through setLoginStat, and only 1 counts as logged
 * in. Subclasses report results through the protected ...Done methods, which pass each result to
 * whatever listener the game registered. resetCommonProp removes the login props and state, and
 * exit does that and also clears hasInit.
 */
package com.netease.ntunisdk.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * What every channel plug-in shares: the props the game and the plug-in exchange, the login state,
 * and the hand-over of each result to the listener that the game registered for it.
 */
public abstract class SdkBase {
    protected Context myCtx;
    protected boolean hasInit = false;
    private final Map<String, String> props = new HashMap<>();
    private int loginStat = 0;
    private OnLoginDoneListener loginListener;
    private OnLogoutDoneListener logoutListener;
    private OnOrderCheckListener orderListener;
    private OnExitListener exitListener;

    public SdkBase(Context ctx) {
        this.myCtx = ctx;
    }

    public abstract String getChannel();

    public abstract String getSDKVersion();

    public void setPropStr(String key, String value) {
        props.put(key, value);
    }

    public String getPropStr(String key) {
        return getPropStr(key, "");
    }

    public String getPropStr(String key, String def) {
        // A missing key, or one stored with a null value, gives def.
        String value = props.get(key);
        return value == null ? def : value;
    }

    public void setPropInt(String key, int value) {
        props.put(key, String.valueOf(value));
    }

    public int getPropInt(String key, int def) {
        try {
            // A missing key reads as empty and fails parseInt, which gives def. For example, " 3 "
            // trims to 3, while "3.5" or any text gives def.
            return Integer.parseInt(getPropStr(key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void setLoginStat(int stat) {
        loginStat = stat;
    }

    public boolean hasLogin() {
        // Any other value, 0 or for example 2, counts as logged out.
        return loginStat == 1;
    }

    /** Clears the login props and the login state. */
    public void resetCommonProp() {
        // The keys are removed rather than blanked, so getPropStr then returns its default, which
        // is "" for the one-argument form.
        props.remove("UIN");
        props.remove("SESSION");
        props.remove("USR_NAME");
        loginStat = 0;
    }

    /** Ends what the base holds for the session. */
    public void exit() {
        resetCommonProp();
        hasInit = false;
    }

    public void setLoginListener(OnLoginDoneListener listener) {
        loginListener = listener;
    }

    public void setLogoutListener(OnLogoutDoneListener listener) {
        logoutListener = listener;
    }

    public void setOrderListener(OnOrderCheckListener listener) {
        orderListener = listener;
    }

    public void setExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    protected void loginDone(int code) {
        // With no listener set, the result is dropped without error; the same holds for the three
        // methods below.
        if (loginListener != null) loginListener.loginDone(code);
    }

    protected void logoutDone(int code) {
        if (logoutListener != null) logoutListener.logoutDone(code);
    }

    protected void checkOrderDone(OrderInfo order) {
        if (orderListener != null) orderListener.orderCheckDone(order);
    }

    protected void exitDone() {
        if (exitListener != null) exitListener.exitDone();
    }
}
