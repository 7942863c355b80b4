package app.main.ui;

import com.obleza.tv.R;

/** The strings this module's classes read. */
public final class StringRes {
    public static final int my = R.string.my;
}
