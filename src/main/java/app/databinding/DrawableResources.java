package app.databinding;

import com.obleza.tv.R;

/** The drawables this module's classes show. */
public final class DrawableResources {
    public static final int bg_default = R.drawable.bg_default;
    public static final int ic_header_default = R.drawable.ic_header_default;
}
