/*
 * Copies of the app's R.dimen ids, under the same names, for this module's classes.
 */
package app.databinding;

import com.obleza.tv.R;

/** The dimensions this module's classes read. */
public final class DimenResources {
    public static final int d_100 = R.dimen.d_100;
    public static final int d_150 = R.dimen.d_150;
    public static final int d_54 = R.dimen.d_54;
    public static final int d_94 = R.dimen.d_94;
}
