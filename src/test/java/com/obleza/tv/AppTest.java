package com.obleza.tv;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obleza.db.RoomDatabaseUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * Base of the app's tests. Robolectric makes a new Application for each test but keeps static
 * state, so ARouter (initialised once per process) would still hold the first test's context:
 * it is started again on this test's Application, and the database is opened anew on it. The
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
        Backend.start();
    }
}
