package app.login;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;

import n.f.c.h.t.c0;
import n.f.c.h.t.z;

/**
 * 谷歌登录之后的回调
 */
public final class GoogleSignInListener<TResult>
  implements n.f.b.d.m.c<Object> {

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
    public final void a(@NonNull n.f.b.d.m.g<Object> it) {
        if (!loginHost.isActivityAvailable()) {
            return;
        }

        // Any unsuccessful task goes to the error path.
        if (it.l()){
            //当前登录成功
            final FirebaseAuth auth = FirebaseAuth.getInstance();
            final n.f.c.h.e user = auth.f;
            // A successful task with no current Firebase user is treated as an error.
            if (user==null){
                LoginDialog.onLoginError(loginHost);
                return;
            }

            //谷歌登录
            final z userInfo = ((c0) user).b;
            final String uid = userInfo.b;
            final String displayName = userInfo.c;
            final String infoG = userInfo.g;
            final String email = userInfo.f;
            // Resolve the photo Uri lazily from its string form
            if (!TextUtils.isEmpty(userInfo.d) && userInfo.e == null) {
                userInfo.e = Uri.parse(userInfo.d);
            }
            LoginDialog.doLogin(loginHost, uid, "google",
                    displayName,
                    infoG,
                    email,
                    String.valueOf(userInfo.e));
            return;
        }
        if (!loginHost.isActivityAvailable()) {
            return;
        }
        LoginDialog.onLoginError(loginHost);
    }

    //endregion
}
