package app.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookActivity;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import app.ui.base.OnNoDoubleClickListener;
import n.e.e0.b0;
import n.e.f0.p_2;
import n.e.f0.r_2;
import n.e.f0.s_2;
import n.e.f0.u_2;
import n.e.f0.v_2;
import n.e.f0.x;
import n.e.i;
import n.f.c.r.j;

import org.json.JSONException;
import org.json.JSONObject;

import s.p.c.o_2;

/**
 * Starts a Facebook read-permission login from a click, reusing a cached token when that token
 * passes the check below.
 */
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
        j.Q0(this, v);
    }

    @Override
    public void onNoDoubleClick(View v) {
        //fb登录
        final n.e.e0.d.b loginCode = n.e.e0.d.b.Login;
        LoginDialog.showLoadingDialog(loginHost);
        final o_2<n.e.a> accessToken= new o_2<>();
        //检查缓存
        accessToken.a = n.e.a.b();
        // A cached token for which e() is false skips the login and fetches the profile directly.
        if (accessToken.a!=null && !accessToken.a.e()) {
            LoginDialog.fetchFacebookProfile(loginHost,accessToken.a);
            return;
        }

        // Created once and kept on the host, so later clicks reuse the same manager.
        if (loginHost.callbackManager == null) {
            loginHost.callbackManager = new n.e.e0.d();
        }
        v_2 loginManager = v_2.a();
        n.e.f managerRef = loginHost.callbackManager;
        final n.e.g callback = new n.e.g() {

            //region Methods

            @Override
            public void c(@NonNull FacebookException exception) {
                // Errors run the cancel hook and report failure. A plain cancel, b(), runs only
                // the cancel hook.
                Log.e("login", "fb error -> " + exception.getMessage());
                LoginDialog.onLoginCancelled(loginHost);
                loginHost.onLoginFailed();
            }

            @Override
            public void b() {
                LoginDialog.onLoginCancelled(loginHost);
            }

            @Override
            public void a(Object result) {
                x loginResult = (x) result;
                if (!loginHost.isActivityAvailable()) {
                    return;
                }
                // A null result, or a result without a token, is treated as a failed login.
                accessToken.a = loginResult == null ? null : loginResult.a;

                if (accessToken.a == null) {
                    LoginDialog.onLoginCancelled(loginHost);
                    loginHost.onLoginFailed();
                    return;
                }
                String obj = ("登录成功").toString();
                Object[] args = new Object[0];
                n.i.a.e.a.b(6, null, obj, args);
                LoginDialog.fetchFacebookProfile(loginHost,accessToken.a);
            }

            //endregion
        };
        if (loginManager == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        // Only the callback manager type created above is accepted; any other implementation fails
        // here.
        if (!(managerRef instanceof n.e.e0.d)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }

        n.e.e0.d callbackManager = (n.e.e0.d) managerRef;
        int requestCode = loginCode.a();
        s_2 callbackWrapper = new s_2(loginManager,callback);
        if (callbackManager == null) {
            throw null;
        }
        b0.d(callbackWrapper, "callback");
        // The wrapper is keyed by the login request code taken from loginCode.
        callbackManager.a.put(Integer.valueOf(requestCode), callbackWrapper);

        loginManager = v_2.a();
        Fragment fragment = loginHost;
        // Only public_profile is requested. Any permission that v_2.b flags aborts with an
        // exception before anything is started.
        Collection<String> permissions = (Collection<String>) j.l(new String[]{"public_profile"});

        if (loginManager == null) {
            throw null;
        }

        b0.d(fragment, "fragment");
        for (String permission : permissions) {
            if (v_2.b(permission)) {
                String message = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", permission);
                throw new FacebookException(message);
            }
        }
        n.e.f0.o_2 loginBehavior = loginManager.a_4;


        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(permissions));
        n.e.f0.c defaultAudience = loginManager.b_3;
        String authType = loginManager.d_1921;

        b0.f();
        String applicationId = i.c_3;

        // Every attempt gets a fresh request id.
        String requestId = UUID.randomUUID().toString();


        p_2.d request = new p_2.d(loginBehavior, unmodifiableSet, defaultAudience, authType, applicationId, requestId);
        request.f = n.e.a.d();
        r_2 loginLogger = v_2.a.a(fragment.k());

        if (loginLogger != null) {
            Bundle loggerBundle = r_2.b(request.e);
            try {
                // If building the extras throws a JSONException, only the extras are lost and the
                // login still proceeds.
                JSONObject extras = new JSONObject();
                extras.put("login_behavior", request.a.toString());
                extras.put("request_code", p_2.i());
                extras.put("permissions", TextUtils.join(",", request.b));
                extras.put("default_audience", request.c_3.toString());
                extras.put("isReauthorize", request.f);
                if (loginLogger.c != null) {
                    extras.put("facebookVersion", loginLogger.c);
                }
                loggerBundle.putString("6_extras", extras.toString());
            } catch (JSONException unused) {
            }
            n.e.b0.r_2 eventsLogger = loginLogger.a;
            if (eventsLogger == null) {
                throw null;
            }
            // The start event is logged only when i.e() is true.
            if (i.e()) {
                eventsLogger.a.k("fb_mobile_login_start", null, loggerBundle);
            }
        }

        n.e.e0.d.a(loginCode.a(), new u_2(loginManager));

        Intent intent = new Intent();
        b0.f();
        intent.setClass(i.k, FacebookActivity.class);
        intent.setAction(request.a.toString());
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", bundle);

        b0.f();
        // started stays false if FacebookActivity cannot be resolved or if starting it throws
        // ActivityNotFoundException.
        boolean resolveActivity = i.k.getPackageManager().resolveActivity(intent, 0) != null;

        boolean started = false;
        if (resolveActivity) {
            try {
                fragment.startActivityForResult(intent, p_2.i());
                started = true;
            } catch (ActivityNotFoundException ignored) {
            }
        }

        if (!started) {
            // The failure is reported through loginManager.c and then rethrown, so it escapes this
            // click handler.
            FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            loginManager.c(fragment.k(), p_2.e.b.ERROR, null, exception, false, request);
            throw exception;
        }

    }

    //endregion
}
