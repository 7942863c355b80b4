package app.video;

import com.obleza.tv.R;

/** The styles this module's classes use. */
public final class StyleRes {
    public static final int spinKit_dialog = R.style.spinKit_dialog;
}
