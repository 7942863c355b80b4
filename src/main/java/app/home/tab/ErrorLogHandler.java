/*
 * Typed Kotlin function object that hands each Throwable it receives to the wrapped
 * ResultCallback's onError and returns Unit.
 */
package app.home.tab;

import app.net.callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable p1) {
        Throwable th = (Throwable) p1;
        // The throwable goes on unchanged, and a null argument goes on as null, with no check or
        // logging first.
        this.this$0.onError(th);
        return Unit.INSTANCE;
    }

    public ErrorLogHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
