/*
 * Forwards a non-null Throwable from a stream to the held ResultCallback's onError and returns
 * Unit, so stream errors reach the same callback that receives successes.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallbackForwarder extends Lambda implements Function1 {
    public final ResultCallback errorCallback;

    public ErrorCallbackForwarder(ResultCallback resultCallback) {
        super(1);
        this.errorCallback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // A null Throwable throws here, before the callback is called.
        Intrinsics.checkNotNullParameter(th, "it");
        this.errorCallback.onError(th);
        return Unit.INSTANCE;
    }
}
