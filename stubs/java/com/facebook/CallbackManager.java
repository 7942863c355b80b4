// Stand-in for the Facebook SDK (facebook-core): hands activity results to the callback
// registered for their request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    interface ResultHandler {
        boolean onActivityResult(int resultCode, Intent data);
    }

    final class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    final class Impl implements CallbackManager {
        /**
         * Public here and filled directly by the LoginManager stub, where the SDK keeps this
         * registry private.
         */
        public final Map<Integer, ResultHandler> callbacks = new HashMap<>();

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            ResultHandler handler = callbacks.get(requestCode);
            return handler != null && handler.onActivityResult(resultCode, data);
        }
    }
}
