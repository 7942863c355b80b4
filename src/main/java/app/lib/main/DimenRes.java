package app.lib.main;

import com.obleza.tv.R;

/** The dimensions this module's classes read. */
public final class DimenRes {
    public static final int d_3 = R.dimen.d_3;
}
