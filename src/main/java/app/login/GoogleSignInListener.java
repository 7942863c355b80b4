/*
 * Handles completion of a sign-in task for a LoginDialog. On success it reads FirebaseAuth's
 * current user and passes its uid, display name, phone number, email and photo URL to
 * LoginDialog.doLogin with type "google". A failed task, or a missing current user, calls
 * LoginDialog.onLoginError. Nothing happens when the host has no available activity.
 */
package app.login;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * 谷歌登录之后的回调
 */
public final class GoogleSignInListener<TResult>
  implements OnCompleteListener<Object> {

    //region Fields

    @NonNull
    private final LoginDialog loginHost;

    //endregion

    //region Constructors

    public GoogleSignInListener(@NonNull LoginDialog hostDialog) {
        loginHost=hostDialog;
    }

    //endregion

    //region Methods

    @Override
    public final void onComplete(@NonNull Task<Object> it) {
        if (!loginHost.isActivityAvailable()) {
            return;
        }

        if (it.isSuccessful()){
            //当前登录成功
            final FirebaseAuth auth = FirebaseAuth.getInstance();
            final FirebaseUser user = auth.getCurrentUser();
            // A successful task can still leave no current user, and that counts as an error
            // rather than a login.
            if (user==null){
                LoginDialog.onLoginError(loginHost);
                return;
            }

            //谷歌登录
            final String uid = user.getUid();
            final String displayName = user.getDisplayName();
            final String infoG = user.getPhoneNumber();
            final String email = user.getEmail();
            LoginDialog.doLogin(loginHost, uid, "google",
                    displayName,
                    infoG,
                    email,
                    String.valueOf(user.getPhotoUrl()));
            return;
        }
        if (!loginHost.isActivityAvailable()) {
            return;
        }
        LoginDialog.onLoginError(loginHost);
    }

    //endregion
}
