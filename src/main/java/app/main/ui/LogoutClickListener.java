package app.main.ui;

import android.accounts.Account;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;
import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.LoginEntity;
import com.obleza.main.SettingsActivity;

import app.db.dao.LoginDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Logout button. A Google login signs out of Google first; any other login, or no stored login, is
 * cleared locally at once.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public LogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoginDaoImpl impl = (LoginDaoImpl) RoomDatabaseUtils.companion.getInstance().getLoginDao();
        LoginEntity existed = impl.findLogin();
        boolean clientIdMatches = false;
        // A thirdLoginType of 0 takes the Google path. A null entity goes to the else branch.
        if (existed != null && existed.getThirdLoginType() == 0) {
            // Google login: build sign-in options with the server client id, then sign out of Google.
            GoogleSignInOptions defaultGso = GoogleSignInOptions.p;
            new HashSet<>();
            new HashMap<>();
            m.z.t_2.u(defaultGso);
            ArrayList scopeList = defaultGso.b;
            HashSet scopes = new HashSet<>(scopeList);
            boolean serverAuthCodeRequested = defaultGso.e;
            boolean forceCodeForRefreshToken = defaultGso.f;
            String serverClientId = defaultGso.g;
            Account account = defaultGso.c;
            String hostedDomain = defaultGso.h;
            Map<Integer, n.f.b.d.b.a.d.c.a> extensions = GoogleSignInOptions.K0(defaultGso.i);
            String sessionId = defaultGso.j;
            // The existing server client id must be null or the same fixed id; otherwise the check
            // fails with the "two different" message.
            m.z.t_2.p("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
            m.z.t_2.j(serverClientId == null
                    || serverClientId.equals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com") ? true : clientIdMatches,
                    "two different server client ids provided");
            // The scope set is adjusted before the options are built. l is added, n is dropped
            // when o is also present, and m_3 is added when there is no account or the set is not
            // empty.
            scopes.add(GoogleSignInOptions.l);
            if (scopes.contains(GoogleSignInOptions.o) && scopes.contains(GoogleSignInOptions.n)) {
                scopes.remove(GoogleSignInOptions.n);
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.m_3);
            }
            ArrayList scopeResult = new ArrayList<>(scopes);
            GoogleSignInOptions options = new GoogleSignInOptions(3, scopeResult, account, true, serverAuthCodeRequested, forceCodeForRefreshToken,
                    "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, sessionId);
            SettingsActivity settingsActivity = this.activity;
            m.z.t_2.u(options);
            n.f.b.d.m.g<Void> signOutTask = new n.f.b.d.b.a.d.a(settingsActivity, options).d();
            // Clears the stored login, hides the logout button and shows a short snackbar once the
            // sign-out task reports back.
            n.f.b.d.m.c onComplete = new n.f.b.d.m.c<Void>() {
                @Override
                public final void a(n.f.b.d.m.g<Void> it) {
                    ((LoginDaoImpl) RoomDatabaseUtils.companion.getInstance().getLoginDao()).clear();
                    Button button = (Button) LogoutClickListener.this.activity.findCachedView(ViewIds.btnLogout);
                    button.setVisibility(View.GONE);
                    Snackbar.make((Button) LogoutClickListener.this.activity.findCachedView(ViewIds.btnLogout), "注销成功!", -1).i();
                }
            };
            n.f.b.d.m.e0 signOutBuilder = (n.f.b.d.m.e0) signOutTask;
            signOutBuilder.c(n.f.b.d.m.i.a, onComplete);
            // On failure only a snackbar is shown; the stored login row and the button stay as
            // they were.
            n.f.b.d.m.d onFailure = new n.f.b.d.m.d() {
                @Override
                public final void d(Exception it) {
                    Snackbar.make((Button) LogoutClickListener.this.activity.findCachedView(ViewIds.btnLogout), "注销失败!", -1).i();
                }
            };
            signOutBuilder.d(n.f.b.d.m.i.a, onFailure);
        } else {
            // Without Google, the row is cleared and the button hidden straight away, with no
            // callback.
            impl.clear();
            Button button = (Button) this.activity.findCachedView(ViewIds.btnLogout);
            button.setVisibility(View.GONE);
            n.e.f0.v_2 loginManager = n.e.f0.v_2.a();
            n.e.a.f(null);
            n.e.t_2.c(null);
            SharedPreferences.Editor editor = loginManager.c_3.edit();
            // Writes express_login_allowed = false to the login manager's preferences.
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
        }
    }
}
