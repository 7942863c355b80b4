/*
 * Takes a login record from the check-in stream and, while unlocks remain, sends a signed check-in
 * request through the activity's presenter. Its result goes to a SignInCallback, wrapped in a
 * result action and an error action. No request is made when the activity is finishing or
 * destroyed, the record is null, no days remain, the token is empty, or there is no presenter.
 */
package app.main.ui;

import android.text.TextUtils;

import app.util.ChannelUtilsKt;
import app.net.ServiceFactory;
import app.api.LoginService;
import app.home.tab.ErrorReportAction;
import app.home.tab.LoginResultAction;
import app.video.callback.LoginSigner;
import com.obleza.db.entity.LoginEntity;
import com.obleza.main.MainActivity;
import com.obleza.main.model.LoginRequest;
import com.obleza.main.present.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignInRequester extends Lambda<Unit> implements Function1<LoginEntity, Unit> {
    public final MainActivity activity;

    public SignInRequester(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke(LoginEntity loginEntity) {
        // daysNeeded must be positive; SignInCallback treats zero or below as everything unlocked.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && loginEntity != null && loginEntity.getDaysNeeded() > 0 && !TextUtils.isEmpty(loginEntity.getToken())) {
            BasePresenter basePresenter = this.activity.presenter;
            if (basePresenter != null) {
                String token = loginEntity.getToken();
                SignInCallback signInCallback = new SignInCallback(this, loginEntity);
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setToken(token);
                loginRequest.setPlatform("mobile-android");
                loginRequest.setChannel(ChannelUtilsKt.getChannel());
                // The signature is computed from token, platform and channel, read back from the
                // request, so platform and channel must be set before this line.
                loginRequest.setSign(LoginSigner.sign(token, loginRequest.getPlatform(), loginRequest.getChannel()));
                // The token travels both as a separate argument and inside the signed request
                // body.
                basePresenter.subscribeSafely(ServiceFactory.instance.createService(LoginService.class).checkIn(token, loginRequest), new LoginResultAction(signInCallback), new ErrorReportAction(signInCallback));
            }
        }
        return Unit.INSTANCE;
    }
}
