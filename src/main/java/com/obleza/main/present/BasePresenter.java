/*
 * Base for presenters that run network requests with RxJava. subscribeSafely subscribes on the io
 * scheduler and delivers on the Android main thread, and it sends a null item to the failure
 * function so success never sees null. checkVersion builds on this: it reads the stored version
 * for a type from Room on the caller's thread and sends it to the version API.
 * VersionCheckCallback or VersionErrorCallback then reports back through the given callback.
 */
package com.obleza.main.present;

import android.database.Cursor;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.util.ChannelUtilsKt;
import com.obleza.db.RoomDatabaseUtils;
import app.db.dao.VersionEntityDao;
import app.db.dao.VersionEntityDaoContract;
import com.obleza.db.entity.VersionEntity;
import com.obleza.main.api.ApiVersionService;
import com.obleza.main.model.ApiVersionRequest;
import app.net.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import n.i.a.e;

/**
 * Base for presenters that observe a lifecycle owner. Every subscription made through
 * subscribeSafely is held in disposables so that teardown in onDestroy cancels it.
 */
public abstract class BasePresenter implements DefaultLifecycleObserver {

    /**
     * Set by onCreate and onDestroy only; neither addDisposable nor subscribeSafely reads it, so
     * requests can still be started after it turns true.
     */
    public boolean destroyed = false;
    /**
     * Null until the first addDisposable call, and replaced by a fresh container whenever the
     * current one is found disposed.
     */
    public CompositeDisposable disposables;

    /**
     * Still works after onDestroy has disposed the container. A subscription added after teardown goes
     * into a new container, so that teardown does not cancel it.
     */
    public void addDisposable(Disposable disposable) {
        CompositeDisposable compositeDisposable = this.disposables;
        // A disposed container cannot take new disposables, so start a fresh one
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
        // Re-read here because the local copy may still point at the disposed container that was
        // just replaced.
        compositeDisposable = this.disposables;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    public <T> void subscribeSafely(Observable<T> observable,
                                    Function1<? super T, Unit> success,
                                    Function1<? super Throwable, Unit> fail) {
        // The request runs on the io scheduler and both consumers run on the main thread, so
        // success and fail may touch UI state.
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<T>() {
                            @Override
                            public final void accept(T t) {
                                // A null item goes to fail as a NullPointerException, so success
                                // only ever receives a value.
                                if (null == t) {
                                    fail.invoke(new NullPointerException());
                                } else {
                                    success.invoke(t);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                fail.invoke(it);
                            }
                        });
        addDisposable(disposable);
    }

    /**
     * Example: type 2 with no stored row sends version "0"; if the server answers "7",
     * VersionCheckCallback saves (2, "7") and calls callback with (true, "7"). Both handlers end
     * by calling callback with a flag and a version string.
     */
    public final void checkVersion(int type,
                                   Function2<? super Boolean, ? super String, Unit> callback) {
        Ref.ObjectRef<VersionEntity> entityRef = new Ref.ObjectRef<>();
        VersionEntityDaoContract dao = RoomDatabaseUtils.Companion.getInstance().getVersionEntityDao();
        VersionEntityDao dao1 = (VersionEntityDao) dao;
        // The second argument is the number of bind parameters, which matches the single ? in the
        // SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VersionEntity WHERE type=?", 1);
        query.bindLong(1, type);
        // Room throws here if the call is made inside a suspending transaction, because this read
        // blocks.
        dao1.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao1.database, query, false, null);

        VersionEntity str;
        try {
            int columnIndexOrThrow_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow_version = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            // Only the first row is read; any further rows with the same type are ignored.
            if (cursor.moveToFirst()) {
                VersionEntity proxyValue = new VersionEntity();
                proxyValue.type = cursor.getInt(columnIndexOrThrow_type);
                proxyValue.version = cursor.getString(columnIndexOrThrow_version);
                str = proxyValue;
            } else {
                str = null;
            }
        } finally {
            // The cursor is closed and the query is returned to Room's pool even if reading a
            // column throws; the query must not be used after release.
            cursor.close();
            query.release();
        }
        // The entity sits in a Ref.ObjectRef shared by both handlers, so the success path updates
        // and saves this same object.
        entityRef.element = str;
        // No stored version yet: start from "0"
        if (entityRef.element == null) {
            entityRef.element = new VersionEntity();
            ((VersionEntity) entityRef.element).type = type;
            ((VersionEntity) entityRef.element).version = "0";
        }

        e.a.b(3, null, "type -> " + type + ", local-vertion -> " +
                ((VersionEntity) entityRef.element).version, new Object[]{});

        // The request carries the type, the local version, the fixed platform tag "mobile-android"
        // and the channel from ChannelUtilsKt.
        subscribeSafely(ServiceFactory.instance.createService(ApiVersionService.class).checkApiVersion(
                new ApiVersionRequest(type, ((VersionEntity) entityRef.element).version,
                        "mobile-android", ChannelUtilsKt.getChannel())),
                new VersionCheckCallback(callback, entityRef, type),
                new VersionErrorCallback(callback, entityRef));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // destroyed reflects only whichever of onCreate and onDestroy ran last.
        destroyed = false;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancel pending requests and stop observing the owner
        CompositeDisposable compositeDisposable = disposables;
        if (compositeDisposable != null) {
            // Cancels every request registered so far; later ones go into a new container through
            // addDisposable.
            compositeDisposable.dispose();
        }
        destroyed = true;
        // Removes the observer so this presenter gets no more lifecycle events from this owner.
        owner.getLifecycle().removeObserver(this);
    }

}
