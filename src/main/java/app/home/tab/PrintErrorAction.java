/*
 * Kotlin one-argument error handler that prints the Throwable's stack trace and then passes the
 * Throwable to the callback's onError, returning Unit.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrintErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final ResultCallback callback;

    @Override
    public Unit invoke(Throwable it) {
        it.printStackTrace();
        callback.onError(it);
        return Unit.INSTANCE;
    }

    public PrintErrorAction(ResultCallback callback) {
        super(1);
        this.callback = callback;
    }
}
