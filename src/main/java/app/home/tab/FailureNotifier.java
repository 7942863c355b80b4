package app.home.tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error handler for a stream that reports through a two-argument callback: it prints the stack
 * trace, then passes false for both arguments.
 */
public final class FailureNotifier extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Function2 callback;

    public FailureNotifier(Function2 function2) {
        super(1);
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        th.printStackTrace();
        // Both flags are false whatever the error, so callers cannot tell a failure from a normal
        // negative result.
        this.callback.invoke(Boolean.FALSE, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
