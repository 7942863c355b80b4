/*
 * Logs the user out from the settings screen, based on the login stored in the Room login table. A
 * stored login of type 0 is signed out of Google Sign-In asynchronously, and the local record is
 * cleared only when that task completes. Any other type, or no stored login at all, clears the
 * record at once, hides the logout button and logs out of the Facebook LoginManager.
 */
package app.main.ui;

import android.accounts.Account;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.LoginEntity;
import com.obleza.main.SettingsActivity;

import app.db.dao.LoginDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class LogoutClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public LogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginDaoImpl impl = (LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao();
        LoginEntity existed = impl.findLogin();
        boolean clientIdMatches = false;
        if (existed != null && existed.getThirdLoginType() == 0) {
            // Google login: build sign-in options with the server client id, then sign out of Google.
            GoogleSignInOptions defaultGso = GoogleSignInOptions.DEFAULT_SIGN_IN;
            new HashSet<>();
            new HashMap<>();
            // The options start from the default sign-in set and request an ID token for the
            // configured server client id; a client built from them then performs the sign-out.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(defaultGso).requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").build();
            SettingsActivity settingsActivity = this.activity;
            Task<Void> signOutTask = GoogleSignIn.getClient(settingsActivity, options).signOut();
            OnCompleteListener<Void> onComplete = new OnCompleteListener<Void>() {
                // A completion listener fires on success and on failure alike, so the stored login
                // is cleared and the button hidden in both cases; Snackbar duration -1 is
                // LENGTH_SHORT.
                @Override
                public final void onComplete(Task<Void> it) {
                    ((LoginDaoImpl) RoomDatabaseUtils.Companion.getInstance().getLoginDao()).clear();
                    Button button = (Button) LogoutClickListener.this.activity.findCachedView(ViewIds.btnLogout);
                    button.setVisibility(View.GONE);
                    Snackbar.make((Button) LogoutClickListener.this.activity.findCachedView(ViewIds.btnLogout), "注销成功!", -1).show();
                }
            };
            signOutTask.addOnCompleteListener(onComplete);
            OnFailureListener onFailure = new OnFailureListener() {
                // This runs only when the sign-out fails, in addition to the completion listener
                // above.
                @Override
                public final void onFailure(Exception it) {
                    Snackbar.make((Button) LogoutClickListener.this.activity.findCachedView(ViewIds.btnLogout), "注销失败!", -1).show();
                }
            };
            signOutTask.addOnFailureListener(onFailure);
        } else {
            // This branch is also reached when no login is stored, since existed is then null;
            // clear and Facebook logOut still run.
            impl.clear();
            Button button = (Button) this.activity.findCachedView(ViewIds.btnLogout);
            button.setVisibility(View.GONE);
            LoginManager.getInstance().logOut();
        }
    }
}
