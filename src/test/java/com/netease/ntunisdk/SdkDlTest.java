/*
 * Checks SdkDl against Downjoy under Robolectric. Every listener call is recorded as a string in
 * seen, and Downjoy's calls are read back from ShadowLog under the Downjoy tag. Each test gets a
 * fresh activity and SdkDl with the three init keys and all four listeners set. tearDown clears
 * Downjoy's static instance and the downjoy.user property, since both would otherwise carry over
 * into the next test. A signed-in player comes either from setting downjoy.user before login or
 * from AnsweringDownjoy.install before init.
 */
package com.netease.ntunisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.downjoy.AnsweringDownjoy;
import com.downjoy.Downjoy;
import com.netease.ntunisdk.base.OrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkDlTest {
    /**
     * Holds every listener call in order, such as "login 0" or "order 3 UnkownError"; last() reads
     * the newest entry.
     */
    private final List<String> seen = new ArrayList<>();
    private Activity activity;
    private SdkDl sdk;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new SdkDl(activity);
        sdk.setPropStr("CPID", "cp");
        sdk.setPropStr("APPID", "app");
        sdk.setPropStr("APP_KEY", "key");
        sdk.setLoginListener(code -> seen.add("login " + code));
        sdk.setLogoutListener(code -> seen.add("logout " + code));
        sdk.setOrderListener(order -> seen.add("order " + order.getOrderStatus() + " " + order.getOrderErrReason()));
        sdk.setExitListener(() -> seen.add("exit"));
    }

    @After
    public void tearDown() {
        // initDownjoy reuses any instance still set, so without this a later test would inherit an
        // earlier sign-in or an installed AnsweringDownjoy.
        if (Downjoy.getInstance() != null) Downjoy.getInstance().destroy();
        // Left set, this would make the next test's login succeed instead of reporting the closed
        // dialog.
        System.clearProperty("downjoy.user");
    }

    private void init() {
        sdk.init(code -> seen.add("init " + code));
    }

    private void signIn() {
        // Downjoy signs in whoever this property names; when it is empty, the dialog closes.
        System.setProperty("downjoy.user", "alice");
        sdk.login();
    }

    private String last() {
        return seen.get(seen.size() - 1);
    }

    private List<String> downjoyLog() {
        // Returns messages only, in logging order. The log holds the whole test, so assertions use
        // contains or read the tail.
        return ShadowLog.getLogsForTag("Downjoy").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Init sets these three features to 1 whether it succeeds or fails.
     */
    private void assertFeatures() {
        for (String feature : new String[] {"FEATURE_HAS_LOGOUT", "FEATURE_HAS_MANAGER", "FEATURE_EXIT_VIEW"}) {
            assertEquals(1, sdk.getPropInt(feature, 0));
        }
    }

    @Test
    public void initHandsTheKeysToDownjoyAndPlacesTheIcon() {
        sdk.setPropInt("FLOAT_BTN_POS", 3);
        init();
        assertEquals(List.of("init 0"), seen);
        assertNotNull(Downjoy.getInstance());
        assertFeatures();
        // With no prop naming a server, the test expects serverId 1.
        assertTrue(downjoyLog().contains("init merchantId=cp appId=app serverId=1"));
        // FLOAT_BTN_POS 3 becomes Downjoy location 2.
        assertTrue(downjoyLog().contains("icon location=2"));
    }

    @Test
    public void initWithAKeyMissingFailsBeforeDownjoy() {
        // An empty key counts as missing, so init reports 1 and never reaches Downjoy.initDownjoy.
        sdk.setPropStr("APPID", "");
        init();
        assertEquals(List.of("init 1"), seen);
        assertNull(Downjoy.getInstance());
        assertFeatures();
    }

    @Test
    public void floatButtonPositionMapsOneToSixAndDefaultsToFive() {
        init();
        // With no FLOAT_BTN_POS set, the icon gets location 4, which is what position 5 gives
        // under the n-1 rule.
        assertTrue(downjoyLog().contains("icon location=4"));
        // Positions 1 to 6 map to n-1; values outside that range, such as 0 or 7, fall back to 5.
        assertEquals(0, sdk.getDangleFloatBtnPos(1));
        assertEquals(5, sdk.getDangleFloatBtnPos(6));
        assertEquals(5, sdk.getDangleFloatBtnPos(0));
        assertEquals(5, sdk.getDangleFloatBtnPos(7));
    }

    @Test
    public void loginSignsInThePlayerAndTheSessionQueriesFollowIt() {
        init();
        // Before login, the session query reads not_login while the uid query reads empty.
        assertEquals("not_login", sdk.getLoginSession());
        assertEquals("", sdk.getLoginUid());
        signIn();
        assertEquals("login 0", last());
        assertEquals("alice", sdk.getPropStr("USR_NAME"));
        assertFalse(sdk.getLoginUid().isEmpty());
        // getLoginUid and getLoginSession read back the UIN and SESSION props that login stored.
        assertEquals(sdk.getPropStr("UIN"), sdk.getLoginUid());
        assertFalse(sdk.getLoginSession().isEmpty());
        assertEquals(sdk.getPropStr("SESSION"), sdk.getLoginSession());
    }

    @Test
    public void loginBeforeInitAndWithTheDialogClosed() {
        // Before init, login reports 6 and sets SESSION to not_login.
        sdk.login();
        assertEquals("login 6", last());
        assertEquals("not_login", sdk.getPropStr("SESSION"));
        init();
        // A leftover UIN must be wiped when the dialog closes and login reports 1.
        sdk.setPropStr("UIN", "stale");
        sdk.login();
        assertEquals("login 1", last());
        assertEquals("", sdk.getPropStr("UIN"));
        assertFalse(sdk.hasLogin());
    }

    @Test
    public void loginWithAnyOtherStatusReportsTen() {
        // 2001 is Downjoy.UNPAID. Any status other than success or closed ends login with 10 and
        // empties SESSION.
        AnsweringDownjoy.install(2001);
        init();
        sdk.setPropStr("SESSION", "stale");
        sdk.login();
        assertEquals("login 10", last());
        assertEquals("", sdk.getPropStr("SESSION"));
    }

    @Test
    public void logoutClearsTheLogin() {
        init();
        signIn();
        sdk.logout();
        // Logout reports 0, clears the login state and UIN, and the session query falls back to
        // not_login.
        assertEquals("logout 0", last());
        assertFalse(sdk.hasLogin());
        assertEquals("", sdk.getPropStr("UIN"));
        assertEquals("not_login", sdk.getLoginSession());
    }

    @Test
    public void logoutBeforeInitAndOnErrorKeepsTheProps() {
        // Before init, logout reports 2. After init with nobody signed in, Downjoy reports an
        // error, so logout gives 1 and leaves UIN as it was.
        sdk.logout();
        assertEquals("logout 2", last());
        init();
        sdk.setPropStr("UIN", "kept");
        sdk.logout();
        assertEquals("logout 1", last());
        assertEquals("kept", sdk.getPropStr("UIN"));
    }

    @Test
    public void checkOrderFailsWithoutLoginAndIsUnpaidWithDownjoysMessage() {
        init();
        // Without a login, the order fails with status 3 and never reaches Downjoy's payment
        // dialog.
        sdk.checkOrder(new OrderInfo("o1", "gem", "gems", 6.0f, 3));
        assertEquals("order 3 UnkownError", last());
        assertTrue(downjoyLog().stream().noneMatch(msg -> msg.contains("o1")));
        signIn();
        sdk.checkOrder(new OrderInfo("o1", "gem", "gems", 6.0f, 3));
        // Once signed in, Downjoy answers UNPAID: the status stays 3 and Downjoy's message becomes
        // the reason, with the amount 6.0 x 3 = 18.0.
        assertEquals("order 3 order o1 of 18.0 for gem not paid", last());
    }

    @Test
    public void checkOrderPaidMarksStatusTwo() {
        // With SUCCESS installed, login succeeds without downjoy.user, and payment marks the
        // caller's own OrderInfo with status 2.
        AnsweringDownjoy.install(2000);
        init();
        sdk.login();
        sdk.setPropStr("USERINFO_HOSTNAME", "Seven");
        OrderInfo order = new OrderInfo("o2", "gem", "gems", 1.5f, 2);
        sdk.checkOrder(order);
        assertEquals(2, order.getOrderStatus());
        // USERINFO_HOSTNAME reaches the payment as serverName, which the plug-in logs under its
        // own tag.
        assertTrue(ShadowLog.getLogsForTag("UniSDK dangle").stream().anyMatch(item -> item.msg.contains("serverName=Seven")));
    }

    @Test
    public void openManagerOnlyWhenLoggedIn() {
        init();
        sdk.openManager();
        // Without a login, openManager does nothing.
        assertFalse(downjoyLog().contains("member centre opened"));
        signIn();
        sdk.openManager();
        assertTrue(downjoyLog().contains("member centre opened"));
    }

    @Test
    public void upLoadUserInfoSubmitsAtEnterServerInMilliseconds() {
        init();
        sdk.setPropStr("USERINFO_STAGE", "USERINFO_STAGE_CREATE_ROLE");
        sdk.setPropInt("USERINFO_ROLE_CTIME", 1600000000);
        sdk.upLoadUserInfo();
        // At the create-role stage nothing is submitted.
        assertTrue(downjoyLog().stream().noneMatch(msg -> msg.startsWith("submitted")));
        long before = System.currentTimeMillis();
        sdk.setPropStr("USERINFO_STAGE", "USERINFO_STAGE_ENTER_SERVER");
        sdk.upLoadUserInfo();
        String submitted = downjoyLog().get(downjoyLog().size() - 1);
        // The role creation time is set in seconds and submitted in milliseconds, so 1600000000
        // becomes 1600000000000.
        assertTrue(submitted, submitted.contains(" created 1600000000000 levelled "));
        // The level time, the last field, is read at call time, so it is at least the value of
        // before.
        assertTrue(Long.parseLong(submitted.substring(submitted.lastIndexOf(' ') + 1)) >= before);
    }

    @Test
    public void floatButtonShowsAndHidesOnlyAfterLogin() {
        init();
        sdk.setFloatBtnVisible(true);
        // Before login, showing the icon reaches Downjoy not at all.
        assertFalse(downjoyLog().contains("icon shown"));
        signIn();
        sdk.setFloatBtnVisible(false);
        sdk.setFloatBtnVisible(true);
        sdk.sdkOnPause();
        sdk.sdkOnResume();
        List<String> log = downjoyLog();
        // Hiding and showing the float button map to Downjoy pause and resume, as do sdkOnPause
        // and sdkOnResume; the last four log lines check that order.
        assertEquals(List.of("icon hidden", "icon shown", "icon hidden", "icon shown"), log.subList(log.size() - 4, log.size()));
    }

    @Test
    public void openExitViewReturnsFalseAndReportsTheConfirmedDialog() {
        init();
        // openExitView returns false, yet Downjoy's confirmed exit dialog still reaches the exit
        // listener.
        assertFalse(sdk.openExitView());
        assertEquals("exit", last());
    }

    @Test
    public void exitDestroysDownjoyOnlyWhenTheActivityIsFinishing() {
        init();
        signIn();
        sdk.exit();
        // While the activity is still running, exit keeps Downjoy.
        assertNotNull(Downjoy.getInstance());
        activity.finish();
        sdk.exit();
        // Once the activity is finishing, exit destroys Downjoy's instance and clears the login.
        assertNull(Downjoy.getInstance());
        assertFalse(sdk.hasLogin());
        assertEquals("not_login", sdk.getLoginSession());
    }

    @Test
    public void infoNamesTheChannelAndVersions() {
        sdk.setDebugMode(true);
        assertEquals("dangle", sdk.getChannel());
        assertEquals("4.5.0", sdk.getSDKVersion());
        assertEquals("4.5.0", sdk.getUniSDKVersion());
    }
}
