/*
 * Turns any stream error into a false result for the held one-argument callback. The error itself
 * is neither inspected nor null-checked.
 */
package app.home.tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorToFalseNotifier extends Lambda implements Function1 {
    public final Function1 callback;

    public ErrorToFalseNotifier(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
