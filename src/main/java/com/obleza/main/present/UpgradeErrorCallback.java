/*
 * Failure function for checkUpdate. It forwards any Throwable, including the NullPointerException
 * that subscribeSafely makes for a null reply, unchanged to callback.onError.
 */
package com.obleza.main.present;

import app.net.callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpgradeErrorCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    private final ResultCallback callback;

    public Unit invoke(Throwable it) {
        this.callback.onError(it);
        return Unit.INSTANCE;
    }

    public UpgradeErrorCallback(ResultCallback callback) {
        super(1);
        this.callback = callback;
    }
}
