package com.brivinex.cosfun.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * Keeps the open activities so that whole flows can be closed at once. Two registers:
 * <ul>
 * <li>the activity stack (addActivity / finishActivity / finishAllActivity);</li>
 * <li>the "found" flow (addFoundActivity / deleteFoundActivity): the pages from an activity's
 * detail page through joining, shooting and publishing.</li>
 * </ul>
 * delShootActivity closes the shooting and publishing screens of either register, and
 * finishToMainActivity closes everything registered except MainActivity, the root that stays.
 */
public class ActivityManagers {
    /**
     * Matched against getClass().getName(), so moving or renaming MainActivity means
     * finishToMainActivity no longer spares it. Subclasses never match.
     */
    private static final String MAIN_ACTIVITY = "com.brivinex.cosfun.MainActivity";
    /**
     * The screens of the shooting flow: record, trim, compose, preview/edit and publish.
     */
    private static final Set<String> SHOOT_ACTIVITIES = new HashSet<>(Arrays.asList(
            "com.brivinex.cosfun.ui.costar.CostarActivity",
            "com.brivinex.cosfun.ui.costar.BeforeFilmActivity",
            "com.brivinex.cosfun.ui.costar.VideoDivideActivity",
            "com.brivinex.cosfun.ui.costar.ComposeVideoActivity",
            "com.brivinex.cosfun.ui.costar.PreViewActivity",
            "com.brivinex.cosfun.ui.costar.publish.VideoPublishActivity"));

    /**
     * Created on first use inside the class-locked getInstance.
     */
    private static ActivityManagers instance;
    /**
     * Both registers hold strong references. Only prune, run on each add, drops pages that are
     * already finishing or destroyed. One activity may sit in both registers.
     */
    private final Stack<Activity> activityStack = new Stack<>();
    private final List<Activity> foundActivities = new ArrayList<>();

    private ActivityManagers() {
    }

    public static synchronized ActivityManagers getInstance() {
        if (instance == null) {
            instance = new ActivityManagers();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Pruning comes first, so a page that has gone cannot block a new add. The contains check
        // then keeps each activity only once.
        prune(activityStack);
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Removes the activity from both registers and finishes it if it is not finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removed from both registers, so a later finishAll or finishMatching never reaches it
        // again.
        activityStack.remove(activity);
        foundActivities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every registered activity, of both registers, and empties them.
     */
    public void finishAllActivity() {
        // Loops over a copy. The register is cleared only after every entry has been asked to
        // finish.
        for (Activity activity : new ArrayList<>(activityStack)) {
            finish(activity);
        }
        activityStack.clear();
        // Also finishes found pages that never entered the stack. The isFinishing guard skips
        // those just finished above.
        deleteFoundActivity();
    }

    public void addFoundActivity(Activity activity) {
        prune(foundActivities);
        if (!foundActivities.contains(activity)) {
            foundActivities.add(activity);
        }
    }

    /**
     * Finishes every page of the found flow and empties that register.
     */
    public void deleteFoundActivity() {
        for (Activity activity : new ArrayList<>(foundActivities)) {
            finish(activity);
        }
        foundActivities.clear();
    }

    /**
     * Finishes the shooting-flow screens (recording through publishing) in both registers.
     */
    public void delShootActivity() {
        // A screen may be in either register or both. The second pass finds an already-finishing
        // page and does not finish it twice.
        finishMatching(activityStack, true);
        finishMatching(foundActivities, true);
    }

    /**
     * Finishes every registered activity except MainActivity, which stays as the root.
     */
    public void finishToMainActivity() {
        finishMatching(activityStack, false);
        finishMatching(foundActivities, false);
    }

    /**
     * shoot true: finishes the shooting screens; shoot false: everything but MainActivity.
     */
    private void finishMatching(List<Activity> activities, boolean shoot) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            String name = activity.getClass().getName();
            boolean match = shoot ? SHOOT_ACTIVITIES.contains(name) : !MAIN_ACTIVITY.equals(name);
            if (match) {
                // Removal goes through the iterator, because list.remove inside the loop would
                // throw ConcurrentModificationException.
                it.remove();
                finish(activity);
            }
        }
    }

    private static void finish(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Drops activities that have already gone, so the registers do not hold on to them.
     */
    private static void prune(List<Activity> activities) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // isDestroyed needs API 17 or later.
            if (activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}
