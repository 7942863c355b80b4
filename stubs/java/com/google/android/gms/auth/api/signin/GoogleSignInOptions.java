// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had
// here: the options a sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    final String serverClientId;
    final boolean email;

    GoogleSignInOptions(String serverClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.email = email;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.email = options.email;
        }

        public Builder requestIdToken(String serverClientId) {
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.serverClientId = serverClientId;
            return this;
        }

        /**
         * This only sets a flag; the real builder adds the email scope, but here the account's
         * email always comes from the result intent.
         */
        public Builder requestEmail() {
            this.email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email);
        }
    }
}
