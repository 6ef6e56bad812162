package com.brivinex.cosfun;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.ui.costar.PreViewActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the shooting flow shared by the recording, preview, publish and drafts tests: the user
 * (seed user 101, camera and storage allowed) taps "+", records sections and keeps them.
 */
public abstract class ShootTestBase extends AppTestBase {

    protected ActivityController<MainActivity> mainController;
    protected MainActivity main;

    @Before
    public void startMain() {
        // Granted before MainActivity is built, so the recorder finds the camera, storage and
        // microphone already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Set before login and MainActivity, so uploads from the shooting flow go to the test
        // server.
        System.setProperty("qiniu.upload.url", server.baseUrl() + "qiniu/upload");
        loginAs(101);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle(500);
    }

    /** Runs the main looper for ms of virtual time: recording lasts as long as this. */
    protected static void run(long ms) {
        // Advances the virtual clock, so tasks posted with a delay up to ms also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next screen the activity started. */
    protected static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Lets work posted during setup finish before the caller looks at the screen.
        run(300);
        return controller;
    }

    /** The "+" tab opens the recorder. */
    protected ActivityController<CostarActivity> openRecorder() {
        main.findViewById(R.id.ll_add).performClick();
        return open(CostarActivity.class, next(main, CostarActivity.class));
    }

    /** Taps record, waits, taps stop: the section is joined and the preview opens. */
    protected static Intent recordSection(ActivityController<CostarActivity> recorder, long ms) {
        CostarActivity costar = recorder.get();
        tapRecord(costar);
        run(ms);
        tapRecord(costar);
        run(300);
        return next(costar, PreViewActivity.class);
    }

    protected static void tapRecord(CostarActivity costar) {
        // Taps record1 while it is visible, else record, so the same helper both starts and stops
        // a section.
        View record1 = costar.findViewById(R.id.record1);
        (record1.getVisibility() == View.VISIBLE ? record1 : costar.findViewById(R.id.record)).performClick();
    }

    /** Records a section and keeps it with the preview's "finish", back on the recorder. */
    protected static void recordAndKeep(ActivityController<CostarActivity> recorder, long ms) {
        Intent preview = recordSection(recorder, ms);
        // The recorder is paused and stopped while the preview is in front, and restarted after
        // it, as on a device.
        recorder.pause().stop();
        ActivityController<PreViewActivity> pc = open(PreViewActivity.class, preview);
        pc.get().findViewById(R.id.rl_finish).performClick();
        run(300);
        pc.pause().stop().destroy();
        recorder.restart().resume();
        run(300);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        // Depth-first in child order. The root itself can match, and null means no view of that
        // type.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
