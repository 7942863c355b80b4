package ad.multiple;

import s.p.c.f;

/**
 * Singleton holder for one shared MultipleAdLoader; the instance field is volatile for
 * cross-thread reads.
 */
public final class AdSessionHolder {
    public static volatile AdSessionHolder instance;
    public static final Companion Companion = new Companion(null);

    public MultipleAdLoader adLoader;

    public AdSessionHolder(f marker) {
    }

    public static final class Companion {
        public Companion(f marker) {
        }
    }
}
