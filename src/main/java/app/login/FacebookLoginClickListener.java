/*
 * Starts Facebook sign-in for a LoginDialog when a tap passes the double-click filter in
 * CommonUtils.dispatchNoDoubleClick. A loading dialog is shown first. A cached access token that
 * has not expired goes straight to the profile fetch. Otherwise a callback is registered on the
 * dialog's shared callbackManager, and LoginManager opens the Facebook login. On success the new
 * token goes to LoginDialog.fetchFacebookProfile. Errors, cancels and a missing token all call
 * LoginDialog.onLoginCancelled, and errors and a missing token also call onLoginFailed.
 */
package app.login;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import app.ui.base.OnNoDoubleClickListener;
import app.util.CommonUtils;

public final class FacebookLoginClickListener implements OnNoDoubleClickListener {

    //region Fields

    @NonNull
    private final LoginDialog loginHost;

    //endregion

    //region Constructors

    public FacebookLoginClickListener(@NonNull LoginDialog hostDialog) {
        loginHost=hostDialog;
    }

    //endregion

    //region Methods

    @Override
    public void onClick(View v) {
        // Hands the tap to CommonUtils.dispatchNoDoubleClick, which decides whether
        // onNoDoubleClick runs.
        CommonUtils.dispatchNoDoubleClick(this, v);
    }

    @Override
    public void onNoDoubleClick(View v) {
        //fb登录
        LoginDialog.showLoadingDialog(loginHost);
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        //检查缓存
        // A cached token that has not expired skips the login and fetches the profile directly.
        if (accessToken!=null && !accessToken.isExpired()) {
            LoginDialog.fetchFacebookProfile(loginHost,accessToken);
            return;
        }

        // The CallbackManager lives on the dialog and is created on the first tap that needs a
        // login, and later taps reuse it.
        if (loginHost.callbackManager == null) {
            loginHost.callbackManager = CallbackManager.Factory.create();
        }
        final FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {

            //region Methods

            @Override
            public void onError(@NonNull FacebookException exception) {
                // Errors run the cancel hook and report failure. A plain cancel runs only the
                // cancel hook.
                Log.e("login", "fb error -> " + exception.getMessage());
                LoginDialog.onLoginCancelled(loginHost);
                loginHost.onLoginFailed();
            }

            @Override
            public void onCancel() {
                LoginDialog.onLoginCancelled(loginHost);
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // When the host reports no available activity, the result is dropped without
                // touching its UI.
                if (!loginHost.isActivityAvailable()) {
                    return;
                }
                // A null result and a result without a token both go down the failure path below.
                AccessToken token = loginResult == null ? null : loginResult.getAccessToken();

                if (token == null) {
                    LoginDialog.onLoginCancelled(loginHost);
                    loginHost.onLoginFailed();
                    return;
                }
                String obj = ("登录成功").toString();
                Object[] args = new Object[0];
                n.i.a.e.a.b(6, null, obj, args);
                LoginDialog.fetchFacebookProfile(loginHost,token);
            }

            //endregion
        };
        // The callback is registered before the login call, so it is in place when the result is
        // routed through callbackManager.
        LoginManager.getInstance().registerCallback(loginHost.callbackManager, callback);
        // public_profile and email: the profile callback reads the email.
        LoginManager.getInstance().logInWithReadPermissions(loginHost, Arrays.asList("public_profile", "email"));
    }

    //endregion
}
