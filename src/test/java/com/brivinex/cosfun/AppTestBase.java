package com.brivinex.cosfun;

import android.os.Looper;

import com.brivinex.cosfun.http.RxRetrofit;
import com.brivinex.cosfun.server.ApiServer;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.callback.AppListener;
import com.brivinex.cosfun.common.BroadcastManager;
import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.cosfun.cosinterface.ObserverManager;
import com.brivinex.cosfun.utils.FileDownUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.VideoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test class runs the app against its own server stand-in on 127.0.0.1, freshly seeded.
 */
public abstract class AppTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server field is static and shared by all test classes. The previous class's server
        // is stopped before this class starts its own.
        if (server != null) {
            server.stop();
        }
        // Port 0 lets the system pick a free port.
        server = ApiServer.start(0);
        // The base URL is set before the cached service is dropped, so a service built after this
        // points at this class's server.
        System.setProperty(RxRetrofit.BASE_URL_KEY, server.baseUrl());
        System.setProperty("qiniu.upload.url", server.baseUrl() + "qiniu/upload");
        // Drops the service RxRetrofit holds, so one built for an earlier server port is not kept.
        Field apiService = RxRetrofit.class.getDeclaredField("apiService");
        apiService.setAccessible(true);
        apiService.set(null, null);
    }

    /** The app's singletons outlive a test's app: each test starts from none, as a fresh process. */
    @Before
    public void freshProcess() throws Exception {
        // Field names are written as the classes spell them. A renamed field fails here with
        // NoSuchFieldException.
        reset(SPUtils.class, "instance");
        reset(VideoHelper.class, "INTENTCE");
        reset(VideoUtils.class, "INSTANCE");
        reset(FileDownUtils.class, "INSTANCE");
        reset(ShareUtils.class, "intance");
        reset(AppListener.class, "appListener");
        reset(ObserverManager.class, "observerManager");
        reset(BroadcastManager.class, "instance");
        reset(ActivityManagers.class, "instance");
        // This is a static collection, not a singleton field, so it is emptied rather than nulled.
        // Otherwise watch grades from one test would carry into the next.
        VideoUtils.video_grade.clear();
    }

    private static void reset(Class<?> owner, String field) throws Exception {
        // getDeclaredField sees only fields declared on that very class, not inherited ones.
        Field instance = owner.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** ButterKnife re-enables clicks in a posted task: let it run before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in as a seed user the way LogonPresenter stores a login. */
    protected static void loginAs(long userId) {
        LogonUtils.setIsLogin(true);
        LogonUtils.setToken(server.tokenFor(userId));
        // The id is cast to int, so ids beyond int range would wrap.
        LogonUtils.setProFildId((int) userId);
    }

    /** Lets the main looper run for a while: posted work, delays and server answers. */
    protected static void idle(long millis) {
        // Each round moves the looper clock 100 ms ahead and sleeps 20 ms of real time so server
        // threads can answer. idle(1500) runs up to about 75 rounds, so the looper clock can move
        // several seconds past the wall clock. There is always at least one round, even for millis
        // of zero or less.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }
}
