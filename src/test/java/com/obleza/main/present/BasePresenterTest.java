package com.obleza.main.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.VersionEntity;
import com.obleza.tv.AppTest;
import com.obleza.tv.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import stubserver.StubServer;

public class BasePresenterTest extends AppTest {

    private StubServer server;
    private final BasePresenter presenter = new BasePresenter() {
    };

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        RoomDatabaseUtils.getInstance().close();
        RoomDatabaseUtils.instance = null;
    }

    /** Runs checkVersion and waits for its callback: "true,version" means fetch, "false,..." use the cache. */
    private String check(int type) throws InterruptedException {
        String[] result = new String[1];
        presenter.checkVersion(type, (update, version) -> {
            result[0] = update + "," + version;
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void versionCheckFetchesOnANewServerVersionAndThenUsesTheCache() throws Exception {
        // no local row: the server's "1" is new, so the caller fetches, and "1" is stored
        assertEquals("true,1", check(1000400001));
        // the same version again: the cache is used
        assertEquals("false,1", check(1000400001));
        // a local row differing from the server's: fetch, and the server's version replaces it
        VersionEntity old = new VersionEntity();
        old.type = 1000400004;
        old.version = "7";
        RoomDatabaseUtils.getInstance().getVersionEntityDao().updateVersion(old);
        assertEquals("true,1", check(1000400004));
        assertEquals("false,1", check(1000400004));
        // the server knows no version ("-1"): the cache is used, with the local "0"
        assertEquals("false,0", check(1000400099));
        assertTrue(server.requests().contains("POST /doCheckApiVersion.do"));
    }

    @Test
    public void destroyingTheOwnerDisposesThePresentersWork() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.addObserver(presenter);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        presenter.subscribeSafely(Observable.never(), item -> Unit.INSTANCE, error -> Unit.INSTANCE);
        Disposable work = presenter.disposables;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertTrue(work.isDisposed());
        assertTrue(presenter.destroyed);
        assertEquals(0, registry.getObserverCount());
    }
}
