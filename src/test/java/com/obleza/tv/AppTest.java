package com.obleza.tv;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obleza.db.RoomDatabaseUtils;

import app.ui.base.OnNoDoubleClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests. Robolectric makes a new Application for each test but keeps static
 * state, so ARouter (initialised once per process) would still hold the first test's context:
 * it is started again on this test's Application, the database is opened anew on it, and the
 * click throttle (a static clock shared by every listener) forgets the last test's clicks. The
 * stand-in backend is started before any test can make the app's first request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    @Before
    public void restartRouter() throws Exception {
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        ARouter.init(RuntimeEnvironment.getApplication());
        RoomDatabaseUtils.instance = null;
        OnNoDoubleClickListener.Holder.lastClickTime = 0;
        Backend.start();
    }

    /**
     * Lets the app's worker threads (Rx io, Room, the player, the stand-in server) and the main
     * looper run until the condition holds, 10 s at most; the looper's clock stays where it is.
     */
    protected static void await(BooleanSupplier condition) {
        awaitStepping(condition, 0);
    }

    /** The same, moving the main looper's clock on 100 ms a step, for what runs on timers. */
    protected static void awaitTicking(BooleanSupplier condition) {
        awaitStepping(condition, 100);
    }

    private static void awaitStepping(BooleanSupplier condition, long stepMillis) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS);
        }
    }
}
