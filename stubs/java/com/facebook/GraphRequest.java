// Stand-in for the Facebook SDK (facebook-core), which can't be had here. The "me" request is
// answered from the access token's profile, on the main thread, with the fields asked for in the
// "fields" parameter; "email" only when the token holds the email permission, as on Facebook.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (token != null && !token.isExpired()) {
                me = new JSONObject();
                String fields = parameters.getString("fields", "id,name");
                List<String> asked = Arrays.asList(fields.split(","));
                try {
                    me.put("id", token.getUserId());
                    if (asked.contains("name")) {
                        me.put("name", token.name);
                    }
                    if (asked.contains("email") && token.getPermissions().contains("email") && token.email != null) {
                        me.put("email", token.email);
                    }
                    if (asked.contains("picture") && token.pictureUrl != null) {
                        me.put("picture", new JSONObject().put("data", new JSONObject().put("url", token.pictureUrl)));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (callback != null) {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
