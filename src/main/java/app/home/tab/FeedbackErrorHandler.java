package app.home.tab;

import app.net.callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the Throwable unchanged to the callback's onError. The cast throws if given anything
 * else.
 */
public final class FeedbackErrorHandler extends Lambda implements Function1 {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        Throwable th = (Throwable) p1;
        this.this$0.onError(th);
        return Unit.INSTANCE;
    }

    public FeedbackErrorHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
