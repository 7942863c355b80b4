/*
 * Typed function object that sends each Throwable it receives to the wrapped ResultCallback's
 * onError and returns Unit.
 */
package app.home.tab;

import app.net.callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable p1) {
        Throwable th = (Throwable) p1;
        // No filtering or wrapping is done, so the callback gets the exact throwable, null
        // included.
        this.this$0.onError(th);
        return Unit.INSTANCE;
    }

    public SearchErrorHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
