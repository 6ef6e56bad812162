package com.brivinex.cosfun;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivinex.cosfun.server.ApiServer;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the profile tests look at: texts on screen, taps on a text, the profile pages, the server's users. */
final class ProfileScreens {

    private ProfileScreens() {
    }

    /** The texts shown under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so list positions count only visible, non-empty texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first match in depth-first layout order. A hidden group is not searched.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the first shown text equal to text (or the clickable view around it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        // Walks up to the nearest ancestor with a click listener, because a row's label is often
        // inside the view that handles the tap.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            // The message lists every visible text under root, to show what was on screen instead.
            throw new AssertionError("no \"" + text + "\" to tap in " + texts(root));
        }
        view.performClick();
    }

    /** The dialog shown last, as its root view. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** The profile page of the activity opened at the given position (4 the mine tab, 0 the home feed's). */
    static HomeMineFragment profile(Activity activity, int position) {
        // Only fragments added directly to the activity are searched; child fragments of a page
        // are not.
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMineFragment && ((HomeMineFragment) f).getCurrentPosition() == position) {
                return (HomeMineFragment) f;
            }
        }
        throw new AssertionError("no profile page at " + position);
    }

    /** The top bar's right button (the menu) of a profile page. */
    static View menuButton(View page) {
        // Child 1 of the top bar is the menu button, so this depends on the bar's layout order.
        return ((ViewGroup) page.findViewById(R.id.topbar)).getChildAt(1);
    }

    static JsonObject user(ApiServer server, long id) {
        // snapshot() is called on each lookup, so call this after the action under test to see its
        // effect.
        for (JsonElement u : server.snapshot().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsLong() == id) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    static boolean follows(ApiServer server, long follower, long followee) {
        for (JsonElement f : server.snapshot().getAsJsonArray("follows")) {
            JsonObject o = f.getAsJsonObject();
            if (o.get("follower").getAsLong() == follower && o.get("followee").getAsLong() == followee) {
                return true;
            }
        }
        return false;
    }
}
