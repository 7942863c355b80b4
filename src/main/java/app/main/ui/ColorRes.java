/*
 * Copies of the app's R.color ids for this module's classes. Each field is named after a hex code
 * such as cFD4906, but the colour shown is whatever that resource defines.
 */
package app.main.ui;

import com.obleza.tv.R;

/** The colours this module's classes use. */
public final class ColorRes {
    public static final int c333333 = R.color.c333333;
    public static final int c4A4A4A = R.color.c4A4A4A;
    public static final int c61C3E6 = R.color.c61C3E6;
    public static final int c9B9B9B = R.color.c9B9B9B;
    public static final int c9C9C9C = R.color.c9C9C9C;
    public static final int cD0021B = R.color.cD0021B;
    public static final int cFD4906 = R.color.cFD4906;
    public static final int cFF0000 = R.color.cFF0000;
    public static final int cFF6D2F = R.color.cFF6D2F;
    public static final int cFFD9CA = R.color.cFFD9CA;
    public static final int cFFFFFF = R.color.cFFFFFF;
}
