package app.main.ui;

import com.obleza.tv.R;

/** The dimensions this module's classes read. */
public final class DimenRes {
    public static final int d_300 = R.dimen.d_300;
}
