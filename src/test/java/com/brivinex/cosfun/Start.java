/*
 * Runs the app once as it starts on a device and saves what the main screen shows. The test starts
 * ApiServer and points RxRetrofit at it through a system property, then builds the launcher
 * activity and advances 3 s of looper time. It builds the activity the splash started, advances
 * another 3 s, draws that activity's window into a bitmap and writes it as a PNG. Finally it
 * prints every visible non-empty text and stops the server. The main method lets the same test run
 * as an ordinary program.
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivinex.cosfun.http.RxRetrofit;
import com.brivinex.cosfun.server.ApiServer;
import com.brivinex.cosfun.ui.message.CommonActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on this machine: the server stand-in on 127.0.0.1, then the launcher
 * activity as Android opens it, the splash hands over to MainActivity, and the screen is written
 * to target/screenshots/main.png with its visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /**
     * Runs the test class through JUnitCore and prints the trace of each failure. It exits with
     * status 0 only when every test passed, and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        // The base URL is set before any activity is built, so the address is in place by the time
        // the screens make requests.
        System.setProperty(RxRetrofit.BASE_URL_KEY, server.baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brivinex.cosfun", CommonActivity.class.getName());
        Activity splash = Robolectric.buildActivity(CommonActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. At xhdpi, 2 pixels per dp, the
        // configured 360dp width comes to 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The system property screenshot.out overrides the output path.
        File out = new File(System.getProperty("screenshot.out", "target/screenshots/main.png"));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + main.getClass().getSimpleName() + ", picture: " + out);
        printTexts(decor);
        server.stop();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Texts are printed
        // depth-first, in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
