/*
 * Kotlin function object that casts its single argument to Throwable and forwards it to the
 * wrapped ResultCallback's onError, returning Unit.
 */
package app.home.tab;

import app.net.callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FetchErrorHandler extends Lambda implements Function1 {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        // A non-Throwable argument throws ClassCastException here and never reaches the callback.
        Throwable th = (Throwable) p1;
        this.this$0.onError(th);
        return Unit.INSTANCE;
    }

    public FetchErrorHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
