package app.main.ui;

import com.obleza.tv.R;

/** The colours this module's classes use. */
public final class ColorRes {
    public static final int cFF6D2F = R.color.cFF6D2F;
    public static final int cFFFFFF = R.color.cFFFFFF;
}
