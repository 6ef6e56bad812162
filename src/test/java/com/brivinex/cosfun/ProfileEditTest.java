/*
 * Robolectric tests that drive the profile edit screen reached from the mine tab, working against
 * the test server. Each test logs in as a fixture user and opens MainActivity. It then follows the
 * intent the profile header starts into a TerminalActivity built by hand, because Robolectric
 * records started activities without launching them. Edits go through real views, key events, a
 * popup window and dialog pickers. Each edit is checked in the user record the server stores and
 * on the profile page after MainActivity is paused and resumed.
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brivinex.cosfun.ui.mine.TerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.brivinex.cosfun.ProfileScreens.dialog;
import static com.brivinex.cosfun.ProfileScreens.menuButton;
import static com.brivinex.cosfun.ProfileScreens.profile;
import static com.brivinex.cosfun.ProfileScreens.tap;
import static com.brivinex.cosfun.ProfileScreens.user;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 19: editing one's profile (the 编辑资料 screen) and the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends AppTestBase {

    /**
     * Kept in fields so that backToProfile can pause and resume the same MainActivity the edit
     * screen was opened from.
     */
    private ActivityController<MainActivity> mainController;
    private Activity main;

    /** The mine tab, then a tap on the header opens the edit screen. */
    private Activity openEditScreen(long userId) {
        loginAs(userId);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle(500);
        main.findViewById(R.id.ll_mine).performClick();
        idle(1500);
        profile(main, 4).getView().findViewById(R.id.head_layout).performClick();
        return openNext();
    }

    /**
     * getNextStartedActivity hands out each recorded intent once, so this must follow the click
     * that started the screen; that intent is used to build and set up the activity.
     */
    private Activity openNext() {
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(TerminalActivity.class, next).setup().get();
        idle(1500);
        return edit;
    }

    /** Back from the edit screen: the profile shows again and reloads. */
    private View backToProfile() {
        // A pause and resume cycle stands in for returning from the edit screen, which is what
        // makes the profile fragment fetch its data again.
        mainController.pause().resume();
        idle(1500);
        return profile(main, 4).getView();
    }

    /**
     * Only an Enter key-down event is sent, and the tests rely on it alone to commit the field.
     */
    private static void typeAndEnter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle(600);
    }

    /**
     * The walk is depth-first, so pickers come out in layout order, which is why index 0 is taken
     * as a dialog's first wheel. A NumberPicker is itself a ViewGroup, but the first branch stops
     * there, so its own children are never searched.
     */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Turns a picker wheel to an item as a swipe would. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // setValue does not notify the value-change listener, so the listener is called by hand
        // with the old and new values.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void editedFieldsAreSavedAndShownOnProfile() {
        Activity edit = openEditScreen(105);
        typeAndEnter(edit.findViewById(R.id.nickname_content), "路人乙");
        typeAndEnter(edit.findViewById(R.id.sign), "今天也在演");

        edit.findViewById(R.id.sex).performClick();
        // The sex choice opens a popup window rather than a dialog, so the option is tapped inside
        // the latest popup's content view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "男");
        idle(600);

        edit.findViewById(R.id.birthday).performClick();
        List<NumberPicker> date = wheels(dialog(), new ArrayList<>());
        // 2000 - 1900 = 100, matching a year wheel whose first item is 1900; month and day are
        // left as they were, so the expected date is 2000-06-15.
        turn(date.get(0), 2000 - 1900);
        tap(dialog(), "确定");
        idle(600);
        assertEquals("2000-06-15", ((TextView) edit.findViewById(R.id.birthday_content)).getText().toString());

        edit.findViewById(R.id.address).performClick();
        idle(1000);
        List<NumberPicker> area = wheels(dialog(), new ArrayList<>());
        // Item 1 of the first wheel is expected to be 上海市, whose area id the server then stores as
        // 310100.
        turn(area.get(0), 1);
        tap(dialog(), "确定");
        idle(600);
        assertEquals("上海市", ((TextView) edit.findViewById(R.id.address_content)).getText().toString());

        com.google.gson.JsonObject saved = user(server, 105);
        assertEquals("路人乙", saved.get("nickName").getAsString());
        assertEquals("今天也在演", saved.get("signature").getAsString());
        // Choosing 男 is expected to be saved as sex 2 and shown on the profile as 小哥哥.
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals("2000-06-15", new SimpleDateFormat("yyyy-MM-dd").format(new Date(saved.get("birthday").getAsLong())));
        assertEquals("310100", saved.get("areaid").getAsString());

        View page = backToProfile();
        assertEquals("路人乙", text(page, R.id.user_name));
        assertEquals("今天也在演", text(page, R.id.user_introduce));
        String info = text(page, R.id.user_info);
        // Only the tail is compared because the age in front of 岁 depends on the current date.
        assertTrue(info, info.endsWith("岁 | 上海市 | 小哥哥"));
    }

    @Test
    public void avatarPickedFromPicturesIsUploadedAndShownOnProfile() throws Exception {
        // A real 16x16 PNG is written where the album choice looks, so its bytes can be compared
        // with the uploaded file.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picked = new File(pictures, "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        loginAs(104);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle(500);
        main.findViewById(R.id.ll_mine).performClick();
        idle(1500);
        View page = profile(main, 4).getView();
        page.findViewById(R.id.header_image).performClick();
        idle(300);
        tap(dialog(), "从相册选择");
        idle(500);
        // the edit screen uploads the picked picture and saves its address on the profile
        menuButton(page).performClick();
        idle(300);
        tap(dialog(), "编辑资料");
        openNext();
        idle(1500);

        String image = user(server, 104).get("image").getAsString();
        // The stored address must lie under the server's files/ path; the rest of it is the key
        // used to fetch the uploaded bytes.
        String files = server.baseUrl() + "files/";
        assertTrue(image, image.startsWith(files));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.file(image.substring(files.length())));
        backToProfile();
        assertEquals(image, profile(main, 4).headurl);
    }

    // ---- rules ----

    @Test
    public void blankNicknameOrSignatureIsNotSentAndNicknameComesBack() {
        Activity edit = openEditScreen(106);
        com.google.gson.JsonObject before = user(server, 106);
        EditText nick = edit.findViewById(R.id.nickname_content);
        // Focus starts on the nickname, so moving it to the signature later makes the field lose
        // focus and show the old nickname again.
        nick.requestFocus();
        typeAndEnter(nick, "");
        typeAndEnter(edit.findViewById(R.id.sign), "  ");
        edit.findViewById(R.id.sign).requestFocus();
        assertEquals(before.get("nickName").getAsString(), nick.getText().toString());
        // Comparing the whole user record shows that neither the empty nickname nor the
        // whitespace-only signature reached the server.
        assertEquals(before, user(server, 106));
    }

    @Test
    public void aSaveThatCannotReachTheServerSaysSo() throws Exception {
        Activity edit = openEditScreen(105);
        // With the server down the save fails, and the finally block restarts it even if the
        // assertion throws.
        server.stop();
        try {
            typeAndEnter(edit.findViewById(R.id.nickname_content), "路人乙");
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        } finally {
            startServer();
        }
    }
}
