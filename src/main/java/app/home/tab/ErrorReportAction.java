/*
 * Kotlin one-argument function object that passes any Throwable it receives to the stored
 * ResultCallback's onError and returns Unit, so it can serve as an error handler.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorReportAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ResultCallback callback;

    @Override
    public Unit invoke(Throwable it) {
        callback.onError(it);
        return Unit.INSTANCE;
    }

    public ErrorReportAction(final ResultCallback callback) {
        super(1);
        this.callback = callback;
    }
}
