/*
 * Lives in com.downjoy so that it can reach the package-private LoginInfo constructor, the SUCCESS
 * constant and the protected instance field. It ignores every argument except the listener.
 */
package com.downjoy;

import android.app.Activity;

/** Test-only Downjoy that answers sign-in and payment with one given status. */
public class AnsweringDownjoy extends Downjoy {
    private final int status;

    private AnsweringDownjoy(int status) {
        this.status = status;
    }

    /** Makes the next initDownjoy use this instance. */
    public static void install(int status) {
        // Must be called before SdkDl.init. initDownjoy creates a Downjoy only when instance is
        // null, so this object is kept and receives the appId.
        instance = new AnsweringDownjoy(status);
    }

    @Override
    public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> listener) {
        // Only SUCCESS carries a LoginInfo (uid 7), and any other status sends null. signedIn
        // stays unset, so a later Downjoy.logout still finds nobody signed in.
        listener.callback(status, status == SUCCESS ? new LoginInfo("7", "payer", "payer", "token7") : null);
    }

    @Override
    public void openPaymentDialog(Activity activity, float amount, String productName, String body, String transNo,
                                  String extInfo, String serverId, String serverName, String roleId, String roleName,
                                  CallbackListener<String> listener) {
        listener.callback(status, "answered " + status);
    }
}
