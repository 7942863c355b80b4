/*
 * Success handler for BasePresenter.checkVersion. It compares the server's version string with the
 * one in the shared VersionEntity. When they differ, it writes the new version into that entity
 * and inserts it in a Room transaction. Each path ends by calling callback with an update flag and
 * the version string. It runs on the main thread, so the insert happens there.
 */
package com.obleza.main.present;

import com.obleza.db.RoomDatabaseUtils;
import app.db.dao.VersionEntityDao;
import app.db.dao.VersionEntityDaoContract;
import com.obleza.db.entity.VersionEntity;
import com.obleza.main.model.ApiVersionModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import n.i.a.e;

public final class VersionCheckCallback extends Lambda<Unit> implements Function1<ApiVersionModel, Unit> {
    /**
     * The same Ref.ObjectRef built in checkVersion; its element is a non-null VersionEntity
     * because checkVersion creates one when no row was found.
     */
    private final Ref.ObjectRef entityRef;
    private final int type;
    private final Function2 callback;

    public Unit invoke(ApiVersionModel it) {
        // "-1" from the server means no version information
        if (Objects.equals(it.getApiVersion(), "-1")) {
            callback.invoke(Boolean.FALSE, ((VersionEntity) entityRef.element).version != null ?
                    ((VersionEntity) entityRef.element).version : "0");
        } else {
            // Plain string inequality, not an ordering: with stored "5", a server "4" or "10" both
            // count as an update, while "5" does not.
            boolean needUpdate =
                    !Objects.equals(it.getApiVersion(), ((VersionEntity) entityRef.element).version);
            StringBuilder message = new StringBuilder().append("type -> ").append(this.type)
                    .append(", version -> ").append(it.getApiVersion()).append(" 更新 -> ");
            e.a.b(3, null, message.append(needUpdate).toString(), new Object[]{});
            if (needUpdate) {
                ((VersionEntity) entityRef.element).type = this.type;
                ((VersionEntity) entityRef.element).version = it.getApiVersion();
                e.a.b(3, null, "更新本地版本号...", new Object[]{});
                VersionEntityDaoContract dao = RoomDatabaseUtils.Companion.getInstance().getVersionEntityDao();
                VersionEntityDao dao1 = (VersionEntityDao) dao;
                dao1.database.assertNotSuspendingTransaction();
                // The insert commits only if setTransactionSuccessful is reached; endTransaction
                // in finally rolls back when insert throws.
                dao1.database.beginTransaction();
                try {
                    dao1.insertionAdapter.insert(((VersionEntity) entityRef.element));
                    dao1.database.setTransactionSuccessful();
                } finally {
                    dao1.database.endTransaction();
                }
            }

            // After an update this reports the new server version, otherwise the stored one, or
            // "0" if the stored one is null.
            callback.invoke(needUpdate, ((VersionEntity) entityRef.element).version != null ?
                    ((VersionEntity) entityRef.element).version : "0");
        }

        return Unit.INSTANCE;
    }

    public VersionCheckCallback(Function2 callback, Ref.ObjectRef entityRef, int type) {
        super(1);
        this.callback = callback;
        this.entityRef = entityRef;
        this.type = type;
    }
}
