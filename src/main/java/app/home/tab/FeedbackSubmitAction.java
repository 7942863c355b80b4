/*
 * Ignores the FeedbackInfoResponse it receives. It builds a new FeedbackInfo from the string
 * captured at construction, stamps it with the current time and role 1, and reports that object to
 * the wrapped ResultCallback's onSuccess.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import com.obleza.main.model.FeedbackInfo;
import com.obleza.main.model.FeedbackInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitAction extends Lambda<Unit> implements Function1<FeedbackInfoResponse, Unit> {
    public final String $result;
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(FeedbackInfoResponse p1) {
        FeedbackInfo feedbackInfo = new FeedbackInfo();
        String str = this.$result;
        feedbackInfo.setMsg(str);
        // The action date is in whole seconds, and integer division drops the remainder: for
        // example 12345 ms becomes 12.
        feedbackInfo.setActionDate(System.currentTimeMillis() / 1000);
        feedbackInfo.setRoleId(1);
        this.this$0.onSuccess(feedbackInfo);
        return Unit.INSTANCE;
    }

    public FeedbackSubmitAction(String str, ResultCallback resultCallback) {
        super(1);
        this.$result = str;
        this.this$0 = resultCallback;
    }
}
