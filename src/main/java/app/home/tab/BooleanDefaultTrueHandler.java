/*
 * Adapts a nullable Boolean result to the held callback, treating null as true: null forwards true
 * and FALSE forwards false.
 */
package app.home.tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanDefaultTrueHandler extends Lambda implements Function1 {
    public final Function1 callback;

    public BooleanDefaultTrueHandler(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Function1 function1 = this.callback;
        // true is used only when the incoming value is null; any non-null value is passed through
        // unchanged.
        boolean z = true;
        if (bool != null) {
            z = bool.booleanValue();
        }
        function1.invoke(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
