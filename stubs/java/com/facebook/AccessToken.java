// Stand-in for the Facebook SDK (facebook-core), which can't be had here: a user's access token,
// with the granted permissions and the profile the stand-in Graph API answers "me" with.
package com.facebook;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Set<String> permissions;
    private final Date expires;
    final String name;
    final String email;
    final String pictureUrl;

    public AccessToken(String token, String userId, Set<String> permissions, Date expires, String name, String email, String pictureUrl) {
        this.token = token;
        this.userId = userId;
        this.permissions = permissions == null ? Collections.emptySet() : permissions;
        this.expires = expires;
        this.name = name;
        this.email = email;
        this.pictureUrl = pictureUrl;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public static boolean isCurrentAccessTokenActive() {
        return current != null && !current.isExpired();
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public boolean isExpired() {
        return expires != null && new Date().after(expires);
    }
}
