/*
 * Exercises reporting against the test server, from the feed's share sheet to the reason list,
 * then through the form, picture picks and submission. Pictures are files written into the public
 * Pictures folder, each one dated later than the last, so each camera tap picks the newest file.
 * After a submit, the tests read the server snapshot and compare the stored report fields and
 * uploaded image bytes with what the test wrote. The reason helpers read the next started
 * activity, so one reason list can open more than one form.
 */
package com.brivinex.cosfun;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.message.uploadreportfragment.UploadReportActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting: the reason list (CommonActivity key 17), the form (key 12) and its pictures, the form as an activity. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends AppTestBase {

    /**
     * JUnit builds a new instance for each test, so this count of pictures written starts at zero
     * in every test.
     */
    private int picked;

    @Before
    public void uploadsGoToTheStandIn() {
        // Uploads go to the test server's qiniu/upload path, so uploaded pictures end up in its
        // file store, where they can be read back.
        System.setProperty("qiniu.upload.url", server.baseUrl() + "qiniu/upload");
    }

    /** Puts a new picture in the device's Pictures folder, newest of all, so the gallery picks it next. */
    private byte[] newPicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The counter and nanoTime make the bytes of every picture different, so a byte comparison
        // can tell the first picture from the second.
        byte[] bytes = ("picture " + (++picked) + " " + System.nanoTime()).getBytes("UTF-8");
        File file = new File(dir, "report" + picked + ".png");
        Files.write(file.toPath(), bytes);
        // The modified time is set picked seconds ahead, 1 s for the first picture and 2 s for the
        // second, so the latest picture written is always the newest.
        file.setLastModified(System.currentTimeMillis() + picked * 1000L);
        return bytes;
    }

    /** From the home feed's share sheet to the reason list of the newest video. */
    private AppCompatActivity reasonList() {
        // User 105 is logged in, and the report test later expects this id as profileId.
        loginAs(105);
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle(1500);
        RecyclerView feed = main.findViewById(R.id.opus_list);
        // The first feed row's share button opens the share sheet, and its report row must start
        // CommonActivity with the reason-list key.
        feed.getChildAt(0).findViewById(R.id.opus_item_view_share_lin).performClick();
        idle(300);
        Screens.clickSheet(main, R.id.share_jubao);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonActivity.KEY_REPORTLIST, next.getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
        AppCompatActivity list = Robolectric.buildActivity(CommonActivity.class, next).setup().get();
        idle(1000);
        return list;
    }

    /** Picks the reason with this text and opens the form. */
    private AppCompatActivity form(AppCompatActivity reasons, String reason) {
        RecyclerView list = Screens.list(reasons.findViewById(R.id.rv_message_report_recy));
        // The reason must be on a laid-out row; its index among the row texts is the child that
        // gets clicked.
        int i = Screens.rowTexts(list, R.id.tv_message_report_item_title).indexOf(reason);
        list.getChildAt(i).performClick();
        Intent next = shadowOf(reasons).getNextStartedActivity();
        assertEquals(CommonActivity.KEY_FRAGMENTREPORT, next.getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
        AppCompatActivity form = Robolectric.buildActivity(CommonActivity.class, next).setup().get();
        idle(300);
        return form;
    }

    /**
     * Collects the server's reason texts that apply to one report type, in server order.
     */
    private static List<String> serverReasons(int type) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : server.snapshot().getAsJsonArray("tipoffReasons")) {
            JsonArray types = e.getAsJsonObject().getAsJsonArray("types");
            // An empty types array means the reason applies to every type. Otherwise the array's
            // JSON text is matched with word boundaries, so for type 1 an array printed as [1,3]
            // matches and [11] does not.
            if (types.size() == 0 || types.toString().matches(".*\\b" + type + "\\b.*")) {
                list.add(e.getAsJsonObject().get("msg").getAsString());
            }
        }
        return list;
    }

    private static JsonObject lastReport() {
        JsonArray reports = server.snapshot().getAsJsonArray("reports");
        // Returns null when the server holds no reports, and otherwise the report added last.
        return reports.size() == 0 ? null : reports.get(reports.size() - 1).getAsJsonObject();
    }

    @Test
    public void aVideoReportListsTheServersReasonsForVideos() {
        AppCompatActivity reasons = reasonList();
        assertEquals("视频举报", ((TextView) reasons.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = Screens.list(reasons.findViewById(R.id.rv_message_report_recy));
        // The list must show exactly the server's reasons for type 1 (videos), in the same order.
        assertEquals(serverReasons(1), Screens.rowTexts(list, R.id.tv_message_report_item_title));
    }

    @Test
    public void aReportWithTextAndTwoPicturesIsHeldByTheServer() throws Exception {
        AppCompatActivity form = form(reasonList(), "垃圾广告");
        byte[] first = newPicture();
        form.findViewById(R.id.ll_report_camera).performClick();
        idle(300);
        byte[] second = newPicture();
        form.findViewById(R.id.ll_report_camera).performClick();
        idle(300);
        // Each camera tap adds the newest picture, so after two taps the counter shows 2 of at
        // most 4.
        assertEquals("2/4", ((TextView) form.findViewById(R.id.tv_report_number)).getText().toString());
        ((TextView) form.findViewById(R.id.et_report_describe)).setText("视频里打广告");
        // The count is taken before submitting, so the test can show that exactly one report is
        // added.
        int before = server.snapshot().getAsJsonArray("reports").size();
        form.findViewById(R.id.btn_commit).performClick();
        idle(2500);

        assertEquals(before + 1, server.snapshot().getAsJsonArray("reports").size());
        JsonObject report = lastReport();
        assertEquals(1, report.get("type").getAsInt());
        assertEquals(105, report.get("profileId").getAsLong());
        assertEquals("4", report.get("typeMsgId").getAsString());
        assertEquals("视频里打广告", report.get("msg").getAsString());
        JsonArray imgs = report.getAsJsonArray("imgs");
        assertEquals(2, imgs.size());
        String files = server.baseUrl() + "files/";
        // Image URLs sit under the server's files/ path; cutting off that prefix gives the stored
        // file name, and its bytes must match the pictures in the order they were picked.
        assertArrayEquals(first, server.file(imgs.get(0).getAsString().substring(files.length())));
        assertArrayEquals(second, server.file(imgs.get(1).getAsString().substring(files.length())));
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormAsAnActivitySendsAReportWithNothingTypedAsItIs() throws Exception {
        loginAs(104);
        // The form is started directly with reason id 3, its text, type 2 and workId 103, skipping
        // the reason list; type 2 gives the user-report title.
        Intent intent = new Intent().setClassName("com.brivinex.cosfun", UploadReportActivity.class.getName())
                .putExtra("whyReportId", 3).putExtra("whyReportMessage", "违法犯罪").putExtra("type", 2).putExtra("workId", 103);
        AppCompatActivity form = Robolectric.buildActivity(UploadReportActivity.class, intent).setup().get();
        idle(300);
        assertEquals("用户举报", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        byte[] picture = newPicture();
        form.findViewById(R.id.ll_report_camera).performClick();
        idle(300);
        form.findViewById(R.id.btn_commit).performClick();
        idle(2500);
        JsonObject report = lastReport();
        assertEquals(104, report.get("profileId").getAsLong());
        assertEquals(2, report.get("type").getAsInt());
        assertEquals(103, report.get("workId").getAsLong());
        // Nothing was typed, yet the report is sent, with msg as an empty string.
        assertEquals("", report.get("msg").getAsString());
        String img = report.getAsJsonArray("imgs").get(0).getAsString();
        assertArrayEquals(picture, server.file(img.substring((server.baseUrl() + "files/").length())));
        assertTrue(form.isFinishing());
    }

    @Test
    public void fourPicturesAtMostAndTheOtherReasonShowsOnlyTheNotice() throws Exception {
        AppCompatActivity reasons = reasonList();
        AppCompatActivity form = form(reasons, "抄袭他人作品");
        // The plagiarism reason shows the link row.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_report_link).getVisibility());
        for (int i = 0; i < 4; i++) {
            newPicture();
            form.findViewById(R.id.ll_report_camera).performClick();
            idle(300);
        }
        assertEquals("4/4", ((TextView) form.findViewById(R.id.tv_report_number)).getText().toString());
        // The fourth picture hides the camera row, so a fifth cannot be added.
        assertEquals(View.GONE, form.findViewById(R.id.ll_report_camera).getVisibility());

        // Picking "other" from the same list opens a form whose input area is hidden; only the
        // notice shows, and it begins with the reprot_ying_si_1 text.
        AppCompatActivity other = form(reasons, "其他");
        assertEquals(View.GONE, other.findViewById(R.id.ll_all_report).getVisibility());
        TextView notice = other.findViewById(R.id.tv_report_yin_si);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertTrue(notice.getText().toString().startsWith(other.getString(R.string.reprot_ying_si_1)));
    }
}
