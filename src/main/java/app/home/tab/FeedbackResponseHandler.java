/*
 * Typed function object that passes each FeedbackInfoResponse unchanged to the wrapped
 * ResultCallback's onSuccess and returns Unit.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import com.obleza.main.model.FeedbackInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackResponseHandler extends Lambda<Unit> implements Function1<FeedbackInfoResponse, Unit> {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(FeedbackInfoResponse p1) {
        FeedbackInfoResponse feedbackInfoResponse = (FeedbackInfoResponse) p1;
        // No field of the response is checked, so a null or empty response still counts as
        // success.
        this.this$0.onSuccess(feedbackInfoResponse);
        return Unit.INSTANCE;
    }

    public FeedbackResponseHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
