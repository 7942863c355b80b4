/*
 * Handles a version-check response by comparing its API version with the VersionEntity held by
 * versionRef. A response of "-1" reports no update along with the stored version. Any other
 * differing value counts as an update: the entity's type and version are overwritten, saved
 * through the version DAO, and reported with true. An equal value is reported with false.
 */
package com.obleza.main.present;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.VersionEntity;
import com.obleza.main.model.ApiVersionModel;

import n.h.a.e;

import w.j;
import w.p.b.l;
import w.p.b.p;
import w.p.c.k;
import w.p.c.s_2;

public final class VersionCheckSuccess extends k implements l<ApiVersionModel, j> {
    public final p $callback;
    public final s_2 $versionRef;
    public final int $type;

    public VersionCheckSuccess(p callback$, s_2 versionRef$, int type) {
        super(1);
        this.$callback = callback$;
        this.$versionRef = versionRef$;
        this.$type = type;
    }

    @Override
    public j invoke(ApiVersionModel it) {
        String version;
        w.p.c.j.e(it, "it");
        // "-1" is checked first, so that value never overwrites the stored version.
        if (w.p.c.j.a(it.getApiVersion(), "-1")) {
            this.$callback.invoke(Boolean.FALSE, ((VersionEntity) this.$versionRef.a).version != null ? ((VersionEntity) this.$versionRef.a).version : "0");
        } else {
            // This is plain inequality, not ordering: a stored "2" with a response of "1" still
            // counts as an update.
            boolean hasNewVersion = !w.p.c.j.a(it.getApiVersion(), ((VersionEntity) this.$versionRef.a).version);
            StringBuilder sb = new StringBuilder();
            sb.append("type -> ");
            sb.append(this.$type);
            sb.append(", version -> ");
            sb.append(it.getApiVersion());
            sb.append(" 更新 -> ");
            sb.append(hasNewVersion);
            e.a.b(3, null, sb.toString(), new Object[0]);
            if (hasNewVersion) {
                VersionEntity versionEntity = (VersionEntity) this.$versionRef.a;
                versionEntity.type = this.$type;
                versionEntity.version = it.getApiVersion();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("更新本地版本号...");
                sb2.append(it.getApiVersion());
                e.a.b(3, null, sb2.toString(), new Object[0]);
                RoomDatabaseUtils.Companion.getInstance().getVersionDao().updateVersion((VersionEntity) this.$versionRef.a);
            }
            // The entity was already overwritten above, so an update reports the new version, and
            // a null version is reported as "0".
            this.$callback.invoke(Boolean.valueOf(hasNewVersion), (!(((VersionEntity) this.$versionRef.a).version != null) || (version = ((VersionEntity) this.$versionRef.a).version) == null) ? "0" : version);
        }
        return j.a;
    }
}
