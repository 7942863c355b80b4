package app.util;

import app.databinding.DrawableResources;
import s.p.c.g;

public final class DefaultOptions extends s.p.c.h implements s.p.b.a<n.c.a.r.f> {

    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public n.c.a.r.f invoke() {
        // Each call builds a new options object using bg_default and the same cache strategy as
        // the header loader.
        final n.c.a.r.f options = (n.c.a.r.f) ((n.c.a.r.f) new n.c.a.r.f().i(DrawableResources.bg_default).c()).g(n.c.a.n.t.k_2.c_3);
        g.d(options, "RequestOptions()\n       \u2026kCacheStrategy.AUTOMATIC)");
        return options;
    }

    public DefaultOptions() {
        super(0);
    }
}
