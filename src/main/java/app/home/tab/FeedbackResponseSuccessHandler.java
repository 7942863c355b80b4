/*
 * Typed function object that forwards each FeedbackInfoResponse it receives to the wrapped
 * ResultCallback's onSuccess, then returns Unit.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import com.obleza.main.model.FeedbackInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackResponseSuccessHandler extends Lambda<Unit> implements Function1<FeedbackInfoResponse, Unit> {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(FeedbackInfoResponse p1) {
        FeedbackInfoResponse feedbackInfoResponse = (FeedbackInfoResponse) p1;
        // The response is not validated first; whatever the caller supplies, null included, is
        // reported as a success.
        this.this$0.onSuccess(feedbackInfoResponse);
        return Unit.INSTANCE;
    }

    public FeedbackResponseSuccessHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
