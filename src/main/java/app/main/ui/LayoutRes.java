package app.main.ui;

import com.obleza.tv.R;

/** The layouts this module's classes inflate. */
public final class LayoutRes {
    public static final int view_header = R.layout.view_header;
}
