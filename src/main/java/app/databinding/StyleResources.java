package app.databinding;

import com.obleza.tv.R;

/** The styles this module's classes use. */
public final class StyleResources {
    public static final int spinKit_dialog = R.style.spinKit_dialog;
}
