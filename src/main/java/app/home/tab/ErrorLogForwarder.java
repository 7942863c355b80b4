/*
 * Forwards a non-null Throwable to the held ResultCallback's onError and returns Unit. Its generic
 * signature lets callers pass it where a typed Throwable-to-Unit function is required.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogForwarder extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ResultCallback callback;

    public ErrorLogForwarder(ResultCallback resultCallback) {
        super(1);
        this.callback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        this.callback.onError(th);
        return Unit.INSTANCE;
    }
}
