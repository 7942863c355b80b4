/*
 * Handles a failed version check by reporting "no update" to the two-argument callback, together
 * with the version stored in the VersionEntity held by versionRef.
 */
package com.obleza.main.present;

import com.obleza.db.entity.VersionEntity;

import w.j;
import w.p.b.l;
import w.p.b.p;
import w.p.c.k;
import w.p.c.s_2;

public final class VersionCheckError extends k implements l<Throwable, j> {
    public final p $callback;
    public final s_2 $versionRef;

    public VersionCheckError(p callback$, s_2 versionRef$) {
        super(1);
        this.$callback = callback$;
        this.$versionRef = versionRef$;
    }

    @Override
    public j invoke(Throwable it) {
        w.p.c.j.e(it, "it");
        // A null stored version is reported as "0", and the throwable itself is not passed on.
        this.$callback.invoke(Boolean.FALSE, ((VersionEntity) this.$versionRef.a).version != null ? ((VersionEntity) this.$versionRef.a).version : "0");
        return j.a;
    }
}
