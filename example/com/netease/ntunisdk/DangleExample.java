/*
 * Runs one whole player session through SdkDl inside a Robolectric activity, and each listener
 * prints its result so the run reads as a transcript. Props and listeners are set before init,
 * because init reads the keys and only listeners already set can see a result. Login comes before
 * user info, the order, the manager and the float button, since SdkDlTest shows these are skipped
 * or fail without a login. The activity is finished before exit, because the tests show exit
 * destroys Downjoy only for a finishing activity.
 */
package com.netease.ntunisdk;

import android.app.Activity;

import com.netease.ntunisdk.base.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Does the game's part: loads the plug-in, sets its props, and calls the channel plug-in's methods in turn. */
@RunWith(RobolectricTestRunner.class)
public class DangleExample {
    @Test
    public void play() {
        // Sends android.util.Log output to stdout, so Downjoy's log lines and the plug-in's log
        // lines appear between the game lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkDl sdk = new SdkDl(activity);
        sdk.setPropStr("CPID", "10001");
        sdk.setPropStr("APPID", "2002");
        sdk.setPropStr("APP_KEY", "example-key");
        sdk.setPropInt("FLOAT_BTN_POS", 3);
        sdk.setPropStr("USERINFO_HOSTID", "7");
        sdk.setPropStr("USERINFO_HOSTNAME", "Seven");
        sdk.setPropStr("USERINFO_UID", "42");
        sdk.setPropStr("USERINFO_NAME", "Hero");
        sdk.setPropStr("USERINFO_GRADE", "12");
        sdk.setPropInt("USERINFO_ROLE_CTIME", 1600000000);
        sdk.setPropStr("USERINFO_STAGE", "USERINFO_STAGE_ENTER_SERVER");
        sdk.setLoginListener(code -> System.out.println("game: loginDone " + code));
        sdk.setLogoutListener(code -> System.out.println("game: logoutDone " + code));
        sdk.setOrderListener(order -> System.out.println("game: order " + order.getOrderId() + " status "
                + order.getOrderStatus() + " " + order.getOrderErrReason()));
        sdk.setExitListener(() -> System.out.println("game: exitDone"));

        sdk.init(code -> System.out.println("game: finishInit " + code));
        // Nothing here sets the downjoy.user system property that Downjoy reads, so unless it is
        // given on the command line the login dialog closes: the tests expect code 1, and the
        // later calls take their not-logged-in paths.
        sdk.login();
        System.out.println("game: uid " + sdk.getLoginUid() + ", session " + sdk.getLoginSession());
        sdk.upLoadUserInfo();
        sdk.checkOrder(new OrderInfo("order-1", "gems", "60 gems", 6.0f, 3));
        sdk.openManager();
        sdk.setFloatBtnVisible(false);
        sdk.setFloatBtnVisible(true);
        sdk.sdkOnPause();
        sdk.sdkOnResume();
        sdk.logout();
        System.out.println("game: openExitView " + sdk.openExitView());
        activity.finish();
        sdk.exit();
        System.out.println("game: exited, logged in " + sdk.hasLogin());
    }
}
