/*
 * Drives the settings screens reached through TerminalActivity with HomeSettingFragment, checking
 * both what each screen shows and what the test server holds afterwards. The helpers open settings
 * from the application context and start the activity each tapped row launches. They also wait
 * fixed times so posted work and server replies land before the assertions. Server state is read
 * from snapshots: users are looked up by id, and verification codes come from the server's record
 * of the last code sent to a number. The last tests check refusals: feedback without text,
 * unbinding the only login, and a wrong unbind code.
 */
package com.brivinex.cosfun;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.ui.setting.HomeSettingFragment;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.QiniuUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area J: the settings reached from the profile's menu (TerminalActivity with HomeSettingFragment). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTestBase {

    @Before
    public void device() {
        // Before each test, uploads are pointed at the test server's qiniu/upload path and
        // external storage reports as mounted.
        System.setProperty(QiniuUtils.UPLOAD_URL_KEY, server.baseUrl() + "qiniu/upload");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The profile menu's "设置" item: TerminalActivity.showFragment(ctx, HomeSettingFragment.class, null). */
    private static Activity openSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is started from the application context, so the intent is recorded on the
        // application's shadow and is read back from there.
        TerminalActivity.showFragment(app, HomeSettingFragment.class, null);
        return start(TerminalActivity.class, shadowOf(app).getNextStartedActivity()).get();
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and the second of idling lets
        // its loading settle.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(1000);
        return controller;
    }

    /** Taps a row and opens the screen it starts. */
    private static ActivityController<? extends Activity> tap(Activity from, int id) {
        from.findViewById(id).performClick();
        idle(1000);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Only CommonActivity is singled out, and any other target is built as TerminalActivity.
        // If the row starts nothing, next is null and the test fails here.
        return CommonActivity.class.getName().equals(next.getComponent().getClassName())
                ? start(CommonActivity.class, next) : start(TerminalActivity.class, next);
    }

    /**
     * Taps a view and then waits, so the results of each step are in place before the next
     * assertion.
     */
    private static void click(Activity activity, int id, long wait) {
        activity.findViewById(id).performClick();
        idle(wait);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void confirmDialog() {
        // The newest dialog must be showing before its confirm button is tapped, and the wait lets
        // the confirmed action settle.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        idle(1500);
    }

    private static JsonObject serverUser(long id) {
        // Returns null when no server user has this id.
        for (JsonElement u : server.snapshot().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsLong() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aboutRatesDialsAndCopiesTheEmail() {
        Activity about = tap(openSettings(), R.id.setting_about).get();
        // The About page shows the version label; the rate row opens a market link for the app's
        // package, the phone row a tel dial intent, and the email row copies the address to the
        // clipboard.
        assertEquals("version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

        click(about, R.id.comment, 100);
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.brivinex.cosfun", rate.getDataString());
        click(about, R.id.phone_num, 100);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        click(about, R.id.emial, 100);
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cosfun@example.com", clipboard.getText().toString());
    }

    @Test
    public void feedbackWithAScreenshotLeavesBothOnTheServer() throws Exception {
        loginAs(102);
        Application app = RuntimeEnvironment.getApplication();
        // Storage and camera permissions are granted before the feedback page opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity feedback = tap(openSettings(), R.id.setting_feedback).get();

        GridView grid = feedback.findViewById(R.id.feedback_imggrid);
        // The grid's last cell holds the add control; tapping it opens a popup menu, and the
        // "choose from album" item is found by its text.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tv).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (item instanceof TextView && "从相册选择".contentEquals(((TextView) item).getText())) {
                item.performClick();
            }
        }
        // That item must start an ACTION_PICK for a result, which is answered below with a file
        // URI.
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File shot = new File(app.getExternalFilesDir(null), "shot.png");
        // A 40 by 30 red PNG is written under the app's external files folder, so the pick returns
        // a real image.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // Three seconds allow the picture to be handled, after which the add cell counts 1 of 4.
        idle(3000);
        assertEquals("1/4", ((TextView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tv)).getText().toString());

        type(feedback, R.id.advices, "播放页有时卡顿");
        type(feedback, R.id.phone_num, "13800000002");
        click(feedback, R.id.apply, 1500);
        JsonArray all = server.snapshot().getAsJsonArray("feedbacks");
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        assertEquals(102, sent.get("profileId").getAsLong());
        assertEquals("播放页有时卡顿", sent.get("content").getAsString());
        String img = sent.get("img").getAsString();
        assertTrue(img.startsWith(server.baseUrl() + "files/"));
        // The stored img URL must lie under the server's files/ path, and its last path segment
        // must name a file the server holds.
        assertNotNull(server.file(img.substring(img.lastIndexOf('/') + 1)));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aNumberBoundWithItsCodeShowsOnTheAccountsPage() {
        loginAs(105);
        ActivityController<? extends Activity> accounts = tap(openSettings(), R.id.account_manage);
        // User 105 starts with no phone number bound.
        assertEquals("未绑定", text(accounts.get(), R.id.tv_bind_mobile));

        Activity bind = tap(accounts.get(), R.id.phone_num).get();
        assertEquals("绑定手机号", text(bind, R.id.tv_title));
        type(bind, R.id.et_mobile, "13900000105");
        click(bind, R.id.tv_bt_verify_code, 1000);
        // The code typed is the one the server last sent to this number, so the bind can succeed
        // only if the code request reached the server.
        type(bind, R.id.et_verify_code, server.lastCode("13900000105"));
        click(bind, R.id.ll_bt_bind, 1500);
        assertTrue(bind.isFinishing());
        assertEquals("13900000105", serverUser(105).get("mobile").getAsString());

        // Pausing and resuming the accounts page makes it show the newly bound number.
        accounts.pause().resume();
        idle(1000);
        assertEquals("13900000105", text(accounts.get(), R.id.tv_bind_mobile));
    }

    @Test
    public void aWeiboAccountBoundThenUnboundShowsEachState() {
        loginAs(101);
        Activity accounts = tap(openSettings(), R.id.account_manage).get();
        assertEquals("未绑定", text(accounts, R.id.tv_bind_wb));

        // While unbound, a tap on the Weibo row binds it at once, and the server user then has a
        // thirdIds entry under key "4".
        click(accounts, R.id.sina, 1500);
        assertEquals("已绑定", text(accounts, R.id.tv_bind_wb));
        assertTrue(serverUser(101).getAsJsonObject("thirdIds").has("4"));

        // While bound, a tap asks for confirmation first; confirming removes that entry and sets
        // the label back to unbound.
        click(accounts, R.id.sina, 300);
        confirmDialog();
        assertEquals("未绑定", text(accounts, R.id.tv_bind_wb));
        assertFalse(serverUser(101).getAsJsonObject("thirdIds").has("4"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            // 3072 zero bytes in a subfolder mean the cache size label cannot read "0K" when
            // settings open.
            out.write(new byte[3072]);
        }
        Activity settings = openSettings();
        assertNotEquals("0K", text(settings, R.id.cache));

        click(settings, R.id.setting_cache_clear, 100);
        // Clearing leaves nothing in the cache folder, the images subfolder included, and the
        // label drops to "0K".
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals("0K", text(settings, R.id.cache));
    }

    @Test
    public void logOutClearsTheLoginAndShowsTheHomeTab() {
        loginAs(106);
        ActivityController<MainActivity> main = start(MainActivity.class, new Intent());
        click(main.get(), R.id.ll_mine, 1000);
        // The Mine tab is the one selected, so the test can show that logging out moves the main
        // screen back to Home.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_mine_line).getVisibility());

        Activity settings = openSettings();
        click(settings, R.id.logout, 100);
        confirmDialog();
        // Confirming logout clears the login flag, sets the token to an empty string and closes
        // settings.
        assertFalse(LogonUtils.getIsLogin());
        assertEquals("", LogonUtils.getToken());
        assertTrue(settings.isFinishing());

        // The main screen is resumed after the logout: isOutLogon is back to false, Home is
        // underlined and Mine is not.
        main.pause().resume();
        idle(1000);
        assertFalse(HomeMineFragment.isOutLogon);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_home_line).getVisibility());
        assertNotEquals(View.VISIBLE, main.get().findViewById(R.id.tv_mine_line).getVisibility());
    }

    @Test
    public void agreementAndPrivacyPagesFromSettings() {
        Activity settings = openSettings();
        int[] rows = {R.id.setting_agement, R.id.setting_intimate};
        String[] pages = {"useragement.html", "intimate.html"};
        for (int i = 0; i < rows.length; i++) {
            Activity page = tap(settings, rows[i]).get();
            WebView web = page.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    // ---- rules the jobs rest on ----

    @Test
    public void feedbackWithoutTextIsNotSent() {
        loginAs(102);
        Activity feedback = tap(openSettings(), R.id.setting_feedback).get();
        int before = server.snapshot().getAsJsonArray("feedbacks").size();
        // Only a phone number is typed; with no advice text, nothing reaches the server and the
        // page stays open.
        type(feedback, R.id.phone_num, "13800000002");
        click(feedback, R.id.apply, 1000);
        assertEquals(before, server.snapshot().getAsJsonArray("feedbacks").size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void theOnlyLoginMethodCannotBeUnbound() {
        loginAs(104);
        Activity accounts = tap(openSettings(), R.id.account_manage).get();
        // User 104's only login is the phone, which shows in full.
        assertEquals("13800000004", text(accounts, R.id.tv_bind_mobile));

        click(accounts, R.id.phone_num, 300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The notice says at least one login account must be kept; the cancel button is hidden,
        // and no unbind page is started.
        assertEquals("不可解绑，至少保留一个登录账号！", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        assertNull(shadowOf(accounts).getNextStartedActivity());
    }

    @Test
    public void unbindingThePhoneAsksForTheCodeOfTheHiddenNumber() {
        loginAs(103);
        Activity accounts = tap(openSettings(), R.id.account_manage).get();
        click(accounts, R.id.phone_num, 300);
        confirmDialog();
        Activity unbind = start(CommonActivity.class, shadowOf(accounts).getNextStartedActivity()).get();
        assertEquals("解绑手机号", text(unbind, R.id.tv_title));
        // The hint masks the middle four digits of the bound number, so 13800000003 shows as
        // 138****0003.
        assertEquals("请输入绑定手机138****0003收到的验证码", text(unbind, R.id.tv_hint));

        click(unbind, R.id.tv_bt_verify_code, 1000);
        String code = server.lastCode("13800000003");
        // The wrong code is chosen so it can never equal the real one: "111111" if the server sent
        // "000000", and "000000" otherwise.
        type(unbind, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        click(unbind, R.id.ll_bt_bind, 1000);
        assertFalse(unbind.isFinishing());
        // A wrong code keeps the page open and leaves the number on the server.
        assertEquals("13800000003", serverUser(103).get("mobile").getAsString());

        type(unbind, R.id.et_verify_code, code);
        click(unbind, R.id.ll_bt_bind, 1000);
        assertTrue(unbind.isFinishing());
        // The right code closes the page and removes the mobile field from the server's user.
        assertNull(serverUser(103).get("mobile"));
    }
}
