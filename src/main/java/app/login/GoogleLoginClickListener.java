/*
 * Starts Google sign-in for a LoginDialog after the double-click filter lets a tap through. It
 * shows the loading dialog and reads the web client id from the app's manifest meta-data under
 * GOOGLE_LOGIN_ID. It then builds sign-in options that request an ID token for that id plus the
 * email. The Google sign-in intent is launched from the host with request code 1001, so the result
 * comes back through the host's onActivityResult with that code.
 */
package app.login;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import app.util.CommonUtils;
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
		CommonUtils.dispatchNoDoubleClick(this, v);
	}

	@Override
	public void onNoDoubleClick(View v) {
		LoginDialog.showLoadingDialog(loginHost);

		String gmsWebClientId;
		final Context context = loginHost.requireContext();
		final String key="GOOGLE_LOGIN_ID";
		String result;
		// A null PackageManager, a bundle without meta-data or any exception while reading leaves
		// the id as "unknown".
		try {
			final PackageManager packageManager = context.getPackageManager();
			if (packageManager == null) {
				result="unknown";
			} else {
				// 128 is PackageManager.GET_META_DATA; without that flag metaData would not be
				// filled in.
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
				if(applicationInfo.metaData!=null){
					result=String.valueOf(applicationInfo.metaData.get(key));
				}else{
					result="unknown";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result="unknown";
		}
		gmsWebClientId=result;

		// Default sign-in options plus an ID token request for the client id and the email scope
		GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(gmsWebClientId).requestEmail().build();
		Context hostContext = loginHost.requireContext();
		GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(hostContext, options);
		Intent signInIntent = googleSignInClient.getSignInIntent();
		loginHost.startActivityForResult(signInIntent, 1001);
	}

	//endregion
}
