/*
 * Kotlin one-argument function that forwards a LoginModel to the callback's onSuccess only when
 * its signIn flag is set.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import app.text.TextHelper;
import com.obleza.common.bean.LoginModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultAction extends Lambda<Unit> implements Function1<LoginModel, Unit> {

    public final ResultCallback callback;

    @Override
    public Unit invoke(LoginModel loginModel) {
        // When signIn is false, the callback goes to TextHelper.reportNullPointer instead.
        if (loginModel.signIn) {
            callback.onSuccess(loginModel);
        } else {
            TextHelper.reportNullPointer(callback);
        }
        return Unit.INSTANCE;
    }

    public LoginResultAction(ResultCallback callback) {
        super(1);
        this.callback = callback;
    }
}
