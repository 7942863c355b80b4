package app.binding;

import com.obleza.tv.R;

/** The colours the player module's classes use. */
public final class ResourceColors {
    public static final int cFD4906 = R.color.cFD4906;
    public static final int cFFFFFF = R.color.cFFFFFF;
}
