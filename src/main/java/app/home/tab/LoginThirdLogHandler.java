/*
 * Writes the string form of the received LoginModel to the Android error log under the "login"
 * tag. It then passes the same model to the wrapped ResultCallback's onSuccess without checking
 * its sign-in state.
 */
package app.home.tab;

import android.util.Log;

import app.net.callback.ResultCallback;
import com.obleza.common.bean.LoginModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginThirdLogHandler extends Lambda implements Function1 {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        LoginModel loginModel = (LoginModel) p1;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("doLoginThird -> ");
        // A null model makes toString throw NullPointerException, and then neither the log line
        // nor onSuccess is reached.
        stringBuilder.append(loginModel.toString());
        Log.e("login", stringBuilder.toString());
        this.this$0.onSuccess(loginModel);
        return Unit.INSTANCE;
    }

    public LoginThirdLogHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
