/*
 * Function1 singleton that unboxes the Long it gets and returns Unit; SplashActivity passes it as
 * the per-item side effect of its delay timer.
 */
package com.obleza.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashNoOpCallback extends Lambda<Unit> implements Function1<Long, Unit> {
    public static final SplashNoOpCallback instance = new SplashNoOpCallback();

    public SplashNoOpCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Long value) {
        value.longValue();
        return Unit.INSTANCE;
    }
}
