package app.main.ui;

import com.obleza.tv.R;

/** The dimensions this module's classes use. */
public final class DimenRes {
    public static final int d_10 = R.dimen.d_10;
    public static final int d_300 = R.dimen.d_300;
}
