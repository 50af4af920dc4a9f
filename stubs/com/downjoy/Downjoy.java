// Stand-in for the Downjoy channel SDK (a sign-in and billing service that no registry serves).
// It signs in the player named by the system property "downjoy.user", never takes a payment, and
// logs each call under the tag "Downjoy".
package com.downjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Downjoy {
    private static final String TAG = "Downjoy";
    static final int SUCCESS = 2000;
    static final int UNPAID = 2001;
    static final int CLOSED = 2002;

    /** The one instance: made by initDownjoy when there is none, dropped by destroy. */
    protected static Downjoy instance;

    private String appId;
    private LoginInfo signedIn;
    private LogoutListener logoutListener;

    public static void initDownjoy(Context ctx, String merchantId, String appId, String serverId, String appKey,
                                   InitListener listener) {
        Log.i(TAG, "init merchantId=" + merchantId + " appId=" + appId + " serverId=" + serverId);
        if (instance == null) instance = new Downjoy();
        instance.appId = appId;
        listener.onInitComplete();
    }

    public static Downjoy getInstance() {
        return instance;
    }

    public void showDownjoyIconAfterLogined(boolean afterLogin) {
        Log.i(TAG, "icon after login=" + afterLogin);
    }

    public void setInitLocation(int location) {
        Log.i(TAG, "icon location=" + location);
    }

    public void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> listener) {
        String name = System.getProperty("downjoy.user", "");
        if (name.isEmpty()) {
            Log.i(TAG, "login dialog closed");
            listener.callback(CLOSED, null);
            return;
        }
        String umid = String.valueOf(name.hashCode() & 0x7fffffff);
        String token = UUID.nameUUIDFromBytes((appId + ":" + umid).getBytes(StandardCharsets.UTF_8)).toString();
        signedIn = new LoginInfo(umid, name, name, token);
        Log.i(TAG, "signed in " + name + " mid=" + umid);
        listener.callback(SUCCESS, signedIn);
    }

    public void logout(Context ctx) {
        if (signedIn == null) {
            Log.i(TAG, "logout: nobody signed in");
            if (logoutListener != null) logoutListener.onLogoutError("nobody signed in");
            return;
        }
        Log.i(TAG, "signed out " + signedIn.getUserName());
        signedIn = null;
        if (logoutListener != null) logoutListener.onLogoutSuccess();
    }

    public void openPaymentDialog(Activity activity, float amount, String productName, String body, String transNo,
                                  String extInfo, String serverId, String serverName, String roleId, String roleName,
                                  CallbackListener<String> listener) {
        String message = "order " + transNo + " of " + amount + " for " + productName + " not paid";
        Log.i(TAG, message);
        listener.callback(UNPAID, message);
    }

    public void openMemberCenterDialog(Activity activity) {
        Log.i(TAG, "member centre opened");
    }

    public void pause() {
        Log.i(TAG, "icon hidden");
    }

    public void resume(Activity activity) {
        Log.i(TAG, "icon shown");
    }

    public void submitGameRoleData(String zoneId, String zoneName, String roleId, String roleName, long roleCTime,
                                   long roleLevelMTime, String roleLevel, ResultListener listener) {
        String role = "role " + roleId + " " + roleName + " level " + roleLevel + " in " + zoneId + " " + zoneName
                + " created " + roleCTime + " levelled " + roleLevelMTime;
        Log.i(TAG, "submitted " + role);
        listener.onResult(role);
    }

    public void openExitDialog(Activity activity, CallbackListener<String> listener) {
        Log.i(TAG, "exit dialog confirmed");
        listener.callback(SUCCESS, "exit");
    }

    public void destroy() {
        Log.i(TAG, "destroyed");
        instance = null;
    }
}
