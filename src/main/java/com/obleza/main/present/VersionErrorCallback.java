/*
 * Failure handler for BasePresenter.checkVersion. On any error, including a null reply, it reports
 * no update along with the version already held in the shared entity, and saves nothing.
 */
package com.obleza.main.present;

import com.obleza.db.entity.VersionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class VersionErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    private final Ref.ObjectRef entityRef;
    private final Function2 callback;

    public Unit invoke(Throwable it) {
        // Falls back to "0" when the stored row had a null version, which matches the default
        // checkVersion uses when no row exists.
        this.callback.invoke(Boolean.FALSE, ((VersionEntity) entityRef.element).version == null ?
                "0" : ((VersionEntity) entityRef.element).version);
        return Unit.INSTANCE;
    }

    public VersionErrorCallback(Function2 callback, Ref.ObjectRef entityRef) {
        super(1);
        this.callback = callback;
        this.entityRef = entityRef;
    }
}
