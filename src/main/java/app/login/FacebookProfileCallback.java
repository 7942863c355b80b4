/*
 * Receives the Facebook Graph profile JSON and turns it into a LoginDialog.doLogin call with type
 * "facebook". The result is dropped when the host has no available activity; otherwise
 * onLoginCancelled runs first. It then reads id, name, email and the picture URL found under
 * picture.data.url. A null JSON object ends the flow with no further call, and an exception while
 * reading reports onLoginFailed.
 */
package app.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * 获取fb用户资料回调
 */
public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    //region Fields

    @NonNull
    private final LoginDialog loginHost;

    //endregion

    //region Constructors

    public FacebookProfileCallback(@NonNull LoginDialog hostDialog) {
        loginHost=hostDialog;
    }

    //endregion

    //region Methods

    @Override
    public final void onCompleted(@Nullable JSONObject jsonObject, @Nullable GraphResponse response) {
        if (!loginHost.isActivityAvailable()) {
            return;
        }

        LoginDialog.onLoginCancelled(loginHost);
        if (jsonObject != null) {
            try {
                JSONObject picJson;
                final String id = jsonObject.optString("id");
                String name = jsonObject.optString("name");
                String mail = jsonObject.optString("email");
                jsonObject.optString("gender");
                jsonObject.optString("locale");
                //获取用户头像
                String piture = "";
                // A missing picture or data object leaves the URL as the empty string rather than
                // failing.
                JSONObject pictureFj = jsonObject.optJSONObject("picture");
                if (pictureFj != null) {
                    picJson = pictureFj.optJSONObject("data");
                    if (picJson != null) {
                        piture = picJson.optString("url");
                    }
                }
                LoginDialog.doLogin(loginHost,id,"facebook",name,null,mail,piture);
            } catch (Exception e) {
                e.printStackTrace();
                // The check runs again before reporting failure, so the host's failure handling
                // only runs while its activity is available.
                if (!loginHost.isActivityAvailable()) {
                    return;
                }
                loginHost.onLoginFailed();
            }
        }
    }

    //endregion
}
