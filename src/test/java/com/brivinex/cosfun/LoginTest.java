/*
 * Robolectric tests that drive the login screen the way a user reaches it, from MainActivity's
 * mine tab, and then check both sides of the result: the session kept by LogonUtils and AppUtils,
 * and what the test server's snapshot now holds. Every test starts logged out, and an ended
 * session is set to open the login screen. openLoginFromMineTab builds LoginActivity from the
 * intent the tab click starts, so the extras MainActivity sent reach it. phoneLogin chains the
 * code request, the server's recorded code and the login click. The last test skips the screens
 * and feeds parsed responses straight to an RxObserver to pin down its status codes.
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.mvp.view.IView;
import com.brivinex.cosfun.ui.login.LoginActivity;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area A: login by phone code or a third-party account, the push report, the agreement pages, the session rules. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /**
     * Runs before each test. The true flag makes a session ended by the server open LoginActivity;
     * rxObserverStatusRules shows that with it false MainActivity opens instead.
     */
    @Before
    public void loggedOut() {
        LogonUtils.outLogon();
        AppUtils.setToLogonActivity(true);
    }

    /** MainActivity's mine tab asks for a login: LoginActivity with isMain and the tab. */
    private LoginActivity openLoginFromMineTab() {
        // setup() takes the activity through create, start and resume before the tab is clicked.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        main.findViewById(R.id.ll_mine).performClick();
        // Robolectric hands back the intent the click started, or null if none was started; the
        // assertion fails fast when the tab opens anything but LoginActivity.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Building the login screen from that same intent keeps its extras, which the phone test
        // later sees echoed in the intent back to MainActivity.
        return Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
    }

    /**
     * Sets the text directly, with no key events, so input listeners see only the final text.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The wait goes to idle after the click so the app's request can be answered before the test
     * asserts.
     */
    private static void click(Activity activity, int id, long wait) {
        activity.findViewById(id).performClick();
        idle(wait);
    }

    /**
     * Gets the code the way a user would: it asks for one, reads the code the server recorded for
     * this number, types it and logs in; it returns the intent the login started, or null when
     * none was.
     */
    private Intent phoneLogin(LoginActivity login, String mobile) {
        type(login, R.id.et_mobile, mobile);
        click(login, R.id.tv_bt_verify_code, 1000);
        type(login, R.id.et_verify_code, server.lastCode(mobile));
        click(login, R.id.ll_bt_login, 1500);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * A linear search of the snapshot's users by numeric id; it returns null when no user has that
     * id.
     */
    private static JsonObject serverUser(long id) {
        for (JsonElement u : server.snapshot().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsLong() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void phoneCodeLogsInAndReturnsToTheTab() {
        LoginActivity login = openLoginFromMineTab();
        Intent back = phoneLogin(login, "13900000001");

        assertTrue(LogonUtils.getIsLogin());
        long id = server.userIdByMobile("13900000001");
        assertEquals(id, LogonUtils.getProFildId());
        // The server's tokens object maps each token to a user id, so the token the app kept must
        // be a key that leads back to the same user.
        assertEquals(id, server.snapshot().getAsJsonObject("tokens").get(LogonUtils.getToken()).getAsLong());
        assertEquals("mobile", AppUtils.getLoginTag());
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The -1 default makes a missing "type" extra fail the check rather than pass by chance.
        assertEquals(MainActivity.TAB_MINE, back.getIntExtra("type", -1));
        assertTrue(login.isFinishing());
    }

    @Test
    public void qqButtonLogsInThroughTheSignInStandIn() {
        LoginActivity login = openLoginFromMineTab();
        // No number or code is typed; the QQ button alone is expected to create and log in a
        // server user.
        click(login, R.id.ll_qq, 1500);

        assertTrue(LogonUtils.getIsLogin());
        JsonObject user = serverUser(LogonUtils.getProFildId());
        // The id from the QQ sign-in is held under key "3" of the user's thirdIds.
        assertEquals("standin-qq", user.getAsJsonObject("thirdIds").get("3").getAsString());
        assertEquals("QQ user", user.get("nickName").getAsString());
        assertEquals("qq", AppUtils.getLoginTag());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginReportsThePushDeviceAndMainShowsTheUnreadCount() {
        LoginActivity login = openLoginFromMineTab();
        Intent back = phoneLogin(login, "13900000002");

        JsonObject user = serverUser(LogonUtils.getProFildId());
        // Only the presence of pushRegId is checked, not its value.
        assertEquals("1", user.get("pushType").getAsString());
        assertNotNull(user.get("pushRegId"));

        // MainActivity is built from the intent the login returned, so it opens with the extras
        // the login put in it.
        Activity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle(1000);
        TextView badge = main.findViewById(R.id.tv_found_number);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge must show the size of the whole activities array, so every activity the server
        // holds counts as unread for this newly registered user.
        assertEquals(String.valueOf(server.snapshot().getAsJsonArray("activities").size()), badge.getText().toString());
    }

    @Test
    public void agreementAndPrivacyPagesShowTheirAssets() throws Exception {
        LoginActivity login = openLoginFromMineTab();
        String[][] pages = {{"1", "useragement.html", "用户协议"}, {"2", "intimate.html", "隐私政策"}};
        int[] links = {R.id.tv_agreement, R.id.tv_intimate};
        // links and pages are indexed together: the i-th link must open the page in row i, whose
        // second column is the asset file and third the title.
        for (int i = 0; i < links.length; i++) {
            click(login, links[i], 100);
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(CommonActivity.KEY_AGREEMENT, intent.getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
            Activity page = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
            idle(200);
            WebView web = page.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[i][1], shadowOf(web).getLastLoadedUrl());
            assertEquals(pages[i][2], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            // Reading the asset itself ties the title shown to the file's own content, not only to
            // the URL loaded.
            try (InputStream in = page.getAssets().open(pages[i][1])) {
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains(pages[i][2]));
            }
        }
    }

    @Test
    public void aCallWithAnExpiredTokenEndsInTheLoginScreen() {
        loginAs(101);
        // Overwrites the token kept by loginAs(101) with one the server does not hold, so
        // MainActivity's first request is refused.
        LogonUtils.setToken("0123456789abcdef-expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1500);

        assertFalse(LogonUtils.getIsLogin());
        // The session is wiped, token included, not just the login flag.
        assertEquals("", LogonUtils.getToken());
        Application app = RuntimeEnvironment.getApplication();
        // the latest first: the login screen over the home screen
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongOrMissingInputIsRefused() {
        LoginActivity login = openLoginFromMineTab();
        // The checks run in order: a login click with no number, a code request with no number,
        // then a login click with a number but no code; each case must show its own toast.
        click(login, R.id.ll_bt_login, 100);
        assertEquals("手机号码格式不正确!", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_bt_verify_code, 100);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_mobile, "13900000003");
        click(login, R.id.ll_bt_login, 100);
        assertEquals("手机号码或验证码不能为空!", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_bt_verify_code, 1000);
        String sent = server.lastCode("13900000003");
        // Picks a code sure to differ from the sent one: if the server sent "000000" it types
        // "111111", otherwise "000000".
        type(login, R.id.et_verify_code, sent.equals("000000") ? "111111" : "000000");
        click(login, R.id.ll_bt_login, 1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LogonUtils.getIsLogin());
        // -1 means the server holds no user for this number, so a wrong code must not create an
        // account.
        assertEquals(-1, server.userIdByMobile("13900000003"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** RxObserver: 200 succeeds, 50075 and 10008 end the session, anything else fails on the view. */
    @Test
    public void rxObserverStatusRules() {
        // Records in one list, in order, both the observer's callbacks and the view's showError,
        // so the assertions check their sequence.
        final List<String> calls = new ArrayList<>();
        BasePresenter<IView> presenter = new BasePresenter<>();
        presenter.attachView(new IView() {
            public void collect(boolean isCollect, String msg) { }
            public void hideLoading() { }
            public void showEmpty() { }
            public void showError() { calls.add("showError"); }
            public void showFail(String msg) { }
            public void showLoading(String title) { }
        });
        // Only onSuccess and onFaile are overridden; a session-ending code must reach neither of
        // them.
        RxObserver<UserBean> observer = new RxObserver<UserBean>(presenter) {
            protected void onSuccess(UserBean response) { calls.add("success " + response.getToken()); }
            protected void onFaile(int code, String errorMsg) { calls.add("fail " + code + " " + errorMsg); }
        };
        Application app = RuntimeEnvironment.getApplication();

        observer.onNext(answer("{\"status\":200,\"msg\":\"成功\",\"data\":{\"token\":\"t\"}}"));
        observer.onNext(answer("{\"status\":400,\"msg\":\"验证码错误\"}"));
        // A 400 reaches onFaile first and the view's showError after it, and starts no activity.
        assertEquals("[success t, fail 400 验证码错误, showError]", calls.toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        loginAs(101);
        // With the flag still true from loggedOut, 50075 logs out and starts exactly one activity,
        // LoginActivity.
        observer.onNext(answer("{\"status\":50075,\"msg\":\"账号异常\"}"));
        assertFalse(LogonUtils.getIsLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        loginAs(101);
        // Turning the flag off sends the same kind of ending, here code 10008, to MainActivity
        // instead.
        AppUtils.setToLogonActivity(false);
        observer.onNext(answer("{\"status\":10008,\"msg\":\"请先登录\"}"));
        assertFalse(LogonUtils.getIsLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Still three entries, so neither session-ending code called onSuccess, onFaile or
        // showError.
        assertEquals(3, calls.size());
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson builds the data field
     * as a UserBean.
     */
    private static BaseDataBean<UserBean> answer(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseDataBean<UserBean>>() { }.getType());
    }
}
