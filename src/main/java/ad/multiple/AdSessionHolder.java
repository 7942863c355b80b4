/*
 * Declares a holder with a volatile static instance slot and a public MultipleAdLoader field, and
 * has no behaviour beyond these fields.
 */
package ad.multiple;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdSessionHolder {
    public static volatile AdSessionHolder instance;
    public static final Companion Companion = new Companion(null);

    public MultipleAdLoader adLoader;

    public AdSessionHolder(DefaultConstructorMarker marker) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
