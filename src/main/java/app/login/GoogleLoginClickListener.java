package app.login;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import m.z.t_2;

import n.f.b.d.b.a.d.h;
import n.f.c.r.j;
import app.ui.base.OnNoDoubleClickListener;

/**
 * google登录点击事件
 */
public final class GoogleLoginClickListener implements OnNoDoubleClickListener {

	//region Fields

	@NonNull
	private final LoginDialog loginHost;

	//endregion

	//region Constructors

	public GoogleLoginClickListener(@NonNull LoginDialog hostDialog) {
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
		LoginDialog.showLoadingDialog(loginHost);

		String gmsWebClientId;
		final Context context = loginHost.m0();
		final String key="GOOGLE_LOGIN_ID";
		String result;
		try {
			final PackageManager packageManager = context.getPackageManager();
			if (packageManager == null) {
				result="unknown";
			} else {
				// 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
				// in.
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
				if(applicationInfo.metaData!=null){
					// A metadata bundle that lacks the key yields the string "null", not
					// "unknown".
					result=String.valueOf(applicationInfo.metaData.get(key));
				}else{
					result="unknown";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// "unknown" is the fallback when there is no package manager, no metadata, or the
			// lookup fails. It is still passed on as the client id.
			result="unknown";
		}
		gmsWebClientId=result;

		// Default sign-in options plus an ID token request for the client id and the email scope
		GoogleSignInOptions defaultOptions = GoogleSignInOptions.p;
		new HashSet<>();
		new HashMap<>();
		t_2.u(defaultOptions);
		ArrayList defaultScopes = defaultOptions.b;
		HashSet scopes = new HashSet<>(defaultScopes);
		boolean serverAuthCodeRequested = defaultOptions.e;
		boolean forceRefreshToken = defaultOptions.f;
		String serverClientId = defaultOptions.g;
		Account account = defaultOptions.c;
		String hostedDomain = defaultOptions.h;
		Map<Integer, n.f.b.d.b.a.d.c.a> extensions = GoogleSignInOptions.K0(defaultOptions.i);
		String logSessionId = defaultOptions.j;
		t_2.p(gmsWebClientId);
		// Fails if the default options already carry a different server client id.
		t_2.j(serverClientId == null || serverClientId.equals(gmsWebClientId), "two different server client ids provided");
		scopes.add(GoogleSignInOptions.l);
		// When both scopes are present, n is dropped and o is kept.
		if (scopes.contains(GoogleSignInOptions.o) && scopes.contains(GoogleSignInOptions.n)) {
			scopes.remove(GoogleSignInOptions.n);
		}
		// scopes already holds l at this point, so it is never empty and m_3 is always added.
		if (account == null || !scopes.isEmpty()) {
			scopes.add(GoogleSignInOptions.m_3);
		}
		ArrayList scopeList = new ArrayList<>(scopes);
		GoogleSignInOptions options = new GoogleSignInOptions(3, scopeList, account, true, serverAuthCodeRequested, forceRefreshToken, gmsWebClientId, hostedDomain, extensions, logSessionId);
		Context hostContext = loginHost.m0();
		t_2.u(options);
		n.f.b.d.b.a.d.a googleSignInClient = new n.f.b.d.b.a.d.a(hostContext, options);

		Context clientContext = googleSignInClient.a_4;
		Intent signInIntent;
		// e() must be at least 1, otherwise the index is -1 and the lookup throws. Case 1 tags the
		// intent for the app-auth fallback, case 2 uses it unchanged, and any other value marks it
		// as having no implementation.
		switch (h.a_4[googleSignInClient.e() - 1]) {
			case 1:
				{
					GoogleSignInOptions clientOptions = (GoogleSignInOptions) googleSignInClient.c;
					n.f.b.d.b.a.d.c.g.a.a("getFallbackSignInIntent()");
					signInIntent = n.f.b.d.b.a.d.c.g.b(clientContext, clientOptions);
					signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
					break;
				}
			case 2:
				signInIntent = n.f.b.d.b.a.d.c.g.b(clientContext, (GoogleSignInOptions) googleSignInClient.c);
				break;
			default:
				{
					GoogleSignInOptions clientOptions = (GoogleSignInOptions) googleSignInClient.c;
					n.f.b.d.b.a.d.c.g.a.a("getNoImplementationSignInIntent()");
					signInIntent = n.f.b.d.b.a.d.c.g.b(clientContext, clientOptions);
					signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
					break;
				}
		}
		// The sign-in result comes back to the host under request code 1001.
		loginHost.startActivityForResult(signInIntent, 1001);
	}

	//endregion
}
