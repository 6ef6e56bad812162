package com.brivinex.cosfun;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivinex.cosfun.ui.cosfun.ShareFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** Looks things up on the screens the tests drive (fragments, lists, the share sheet, server items). */
final class Screens {

    /**
     * Holds static lookups only and is never instantiated.
     */
    private Screens() {
    }

    /** The first fragment of this class, searched through the child fragment managers too. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // A breadth-first search over the activity's fragments and their child managers; returns
        // null when none matches.
        ArrayDeque<Fragment> queue = new ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment f = queue.poll();
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Children are queued behind the current level, so a top-level match wins over a
            // nested one.
            queue.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** The first RecyclerView under root (breadth first). */
    static RecyclerView list(View root) {
        // Breadth first, so the shallowest RecyclerView is returned; that can be root itself, and
        // null is returned when there is none.
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    queue.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** The texts of the views with this id in the list's laid-out rows, in order. */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows scrolled off are missing; rows with no TextView
        // under this id are skipped, which can shift indexes against adapter positions.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** The share sheet that a feed or play list opened. */
    static ShareFragment shareSheet(FragmentActivity activity) {
        return fragment(activity, ShareFragment.class);
    }

    /** Clicks a row of the share sheet (share_weixin, share_fuzhi, share_jubao ...). */
    static void clickSheet(FragmentActivity activity, int id) {
        // The sheet's rows belong to its dialog, not to the activity's views.
        shareSheet(activity).getDialog().findViewById(id).performClick();
    }

    /** An item of the server's snapshot list (videos, plays, users ...) by id. */
    static JsonObject item(JsonObject snapshot, String list, long id) {
        for (JsonElement e : snapshot.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The server's video that a feed row shows (matched by its description). */
    static JsonObject videoOf(View row, JsonObject snapshot) {
        // Matched by description text, so when two videos share a description the first one is
        // returned.
        String desc = ((TextView) row.findViewById(R.id.opus_item_view_des)).getText().toString();
        for (JsonElement e : snapshot.getAsJsonArray("videos")) {
            if (desc.equals(e.getAsJsonObject().get("videoDesp").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
