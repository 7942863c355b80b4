/*
 * Reports a LoginModel to the wrapped ResultCallback's onSuccess only when its signIn flag is
 * true; a false flag goes to TextHelper.reportNullPointer instead.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import app.text.TextHelper;
import com.obleza.common.bean.LoginModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessHandler extends Lambda implements Function1 {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        LoginModel loginModel = (LoginModel) p1;
        // This flag alone decides the outcome; no other field of the model is inspected before
        // success is reported.
        if (loginModel.signIn) {
            this.this$0.onSuccess(loginModel);
        } else {
            TextHelper.reportNullPointer(this.this$0);
        }
        return Unit.INSTANCE;
    }

    public LoginSuccessHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
