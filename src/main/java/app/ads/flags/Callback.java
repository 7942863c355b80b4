/*
 * Receives a Context and a boxed Boolean that reports whether something was valid.
 */
package app.ads.flags;

import android.content.Context;

public interface Callback {
    void onResult(Context context, Boolean isValid);
}
