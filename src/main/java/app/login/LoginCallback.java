/*
 * Receives the login response for one login type and finishes the login on the LoginDialog. A
 * response with an empty token reports failure. Otherwise the model becomes
 * BaseApplication.loginModel, and the stored login rows are cleared and replaced by a new
 * LoginEntity. The dialog is then dismissed, and the host's loginCall, when set, receives the
 * model. Errors report failure. Both paths first drop the result when the host has no available
 * activity, then call onLoginCancelled.
 */
package app.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.db.dao.LoginDaoImpl;
import app.net.callback.ResultCallback;
import com.obleza.common.base.BaseApplication;
import com.obleza.common.bean.LoginModel;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.LoginEntity;

/**
 * 登录回调
 */
public final class LoginCallback implements ResultCallback<LoginModel> {

    //region Fields

    @NonNull
    private final LoginDialog loginHost;

    @NonNull
    private final String loginType;

    //endregion

    //region Constructors

    public LoginCallback(@NonNull LoginDialog host,@NonNull String loginType) {
        loginHost = host;
        this.loginType=loginType;
    }

    //endregion

    //region Methods

    @Override
    public void onSuccess(@NonNull LoginModel t) {
        if (!loginHost.isActivityAvailable()) {
            return;
        }

        LoginDialog.onLoginCancelled(loginHost);
        if (TextUtils.isEmpty(t.token)) {
            loginHost.onLoginFailed();
        } else {
            BaseApplication.loginModel = t;

            ((LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao()).clear();
            final LoginEntity loginEntity = new LoginEntity();
            loginEntity.setDaysNeeded(t.daysNeeded);
            loginEntity.setUnlockDays(t.unlockDays);
            loginEntity.setSignIn(t.signIn);
            loginEntity.setToken(t.token);
            loginEntity.setPhotoUrl(t.avatar);
            loginEntity.setDisplayName(t.username);
            // Any type other than "google" stores 1, so "facebook" gives 1 and "google" gives 0.
            loginEntity.setThirdLoginType(!"google".equals(loginType)?1:0);

            // Insert the entity inside a transaction
            final LoginDaoImpl loginDao = (LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao();
            // The assert must come before beginTransaction. endTransaction in finally closes the
            // transaction even if insert throws, and without setTransactionSuccessful the insert
            // is rolled back.
            loginDao.database.assertNotSuspendingTransaction();
            loginDao.database.beginTransaction();
            try {
                loginDao.insertionAdapter.insert(loginEntity);
                loginDao.database.setTransactionSuccessful();
            } finally {
                loginDao.database.endTransaction();
            }

            // The dialog is dismissed before the caller's callback runs.
            loginHost.dismiss();
            final ResultCallback<LoginModel> loginCall = loginHost.loginCall;
            if (loginCall != null) {
                loginCall.onSuccess(t);
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable ex) {
        if (!loginHost.isActivityAvailable()) {
            return;
        }
        LoginDialog.onLoginCancelled(loginHost);
        loginHost.onLoginFailed();
    }

    //endregion
}
