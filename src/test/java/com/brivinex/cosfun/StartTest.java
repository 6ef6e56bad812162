/*
 * Checks the launch path. The launcher intent opens the splash, which finishes and starts
 * MainActivity with its bottom bar shown. A splash destroyed before its delay runs out starts
 * nothing.
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.widget.ButtomView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsSplashThenMainWithItsBar() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brivinex.cosfun", CommonActivity.class.getName());
        Activity splash = Robolectric.buildActivity(CommonActivity.class, launch).setup().get();
        // The 2500 ms wait must exceed the splash delay. With a shorter wait, isFinishing would
        // still be false and no next intent would have been recorded.
        idle(2500);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(500);
        ButtomView bar = main.findViewById(R.id.buttom_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /** A splash left before its two seconds are up hands over to nothing. */
    @Test
    public void splashLeftEarlyStartsNoMain() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brivinex.cosfun", CommonActivity.class.getName());
        ActivityController<CommonActivity> splash = Robolectric.buildActivity(CommonActivity.class, launch).setup();
        // The splash is torn down before any looper time passes, so its delayed handover comes due
        // only after destroy.
        splash.pause().stop().destroy();
        idle(2500);
        // Null means the destroyed splash started no activity at all.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
