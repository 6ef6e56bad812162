package com.brivinex.cosfun;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the message-centre and chat tests: another seed user acts through the server,
 * screens are opened from the intents the app starts, rows are found by their texts.
 */
public abstract class MessagesTestBase extends AppTestBase {

    /** Posts a form to the server as a seed user, the way that user's app would. */
    static JsonObject act(long userId, String path, String... kv) throws Exception {
        // The varargs are name/value pairs, so an odd count throws on kv[i + 1]. Only values are
        // URL-encoded; names are written as given. A non-2xx answer makes getInputStream throw, so
        // a refused action fails the test here.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", server.tokenFor(userId));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            // Only the first pair has no leading "&". For example ("a", "x y", "b", "1") becomes
            // "a=x+y&b=1".
            b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        c.getOutputStream().write(b.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The next activity the application (not an activity) was asked to start. */
    static Intent appNext() {
        // Application-level starts are tracked apart from activity ones, so a start made through
        // the application context only shows up here.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Builds the activity an intent names, lets the server answer and lays the screen out. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so an intent without a component
        // throws here. T is cast unchecked: a wrong T fails only where the caller uses the result.
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, intent).setup().get();
        // Gives the server's answers time to reach the screen before it is measured.
        idle(1500);
        layout(a.getWindow().getDecorView());
        return a;
    }

    /**
     * Rows exist as children only after a measure and layout pass, so the tree is laid out at a
     * fixed 1080x1920 before anyone searches it.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth first, so the first RecyclerView found wins. Returns null when there is none.
     */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, joined by "|". */
    static String texts(View v) {
        // A hidden view adds nothing, and neither does anything under it. Each text ends in "|",
        // so a row showing "a" and "b" gives "a|b|".
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The rows of a list that show the given text. */
    static java.util.List<View> rows(View root, String text) {
        // Only rows currently attached to the list are searched, not adapter items that are off
        // screen. A screen without a list throws here.
        RecyclerView rv = list(root);
        java.util.List<View> found = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                found.add(rv.getChildAt(i));
            }
        }
        return found;
    }

    static View row(View root, String text) {
        java.util.List<View> found = rows(root, text);
        if (found.isEmpty()) {
            // The message carries every visible text of the screen, to show what was there
            // instead.
            throw new AssertionError("no row with " + text + " in " + texts(root));
        }
        return found.get(0);
    }

    /** Drags a refresh layout down by a finger and lets go, as a pull to refresh. */
    static void pullDown(ViewGroup refresh) {
        // The finger goes down at y=100 and moves in 50 px steps from 150 to 900, which is 16
        // moves. Each event time is t plus its y, and it lifts at t+1000, giving an 800 px drag.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 150; y <= 900; y += 50) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, 900, 0));
        idle(1500);
        // The root is laid out again so the refreshed rows are attached.
        layout(refresh.getRootView());
    }

    /** What the server now holds under a key of its snapshot. */
    static JsonArray held(String key) {
        // Null when the snapshot has no such key. A key holding something other than an array
        // throws.
        return server.snapshot().getAsJsonArray(key);
    }

    /** The held items whose field has the value. */
    static java.util.List<JsonObject> held(String key, String field, String value) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : held(key)) {
            JsonObject o = e.getAsJsonObject();
            // Items without the field are skipped. Values are compared in string form, so a
            // numeric 104 matches "104".
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                found.add(o);
            }
        }
        return found;
    }
}
