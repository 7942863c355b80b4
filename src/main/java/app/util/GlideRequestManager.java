package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class GlideRequestManager extends n.c.a.i {

    public GlideRequestManager(n.c.a.c glide, n.c.a.o.h lifecycle, n.c.a.o.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every request built here is a GlideRequestBuilder, which the casts in the methods below
     * depend on.
     */
    @Override
    public n.c.a.h d(Class resourceClass) {
        return new GlideRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @Override
    public n.c.a.h h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    public n.c.a.h k() {
        return (GlideRequestBuilder<Drawable>) d(Drawable.class);
    }

    @Override
    public n.c.a.h m(String string) {
        // Always starts from a fresh Drawable builder with the string as its model.
        n.c.a.h builder = k();
        builder.I(string);
        return (GlideRequestBuilder<Drawable>) builder;
    }

    @Override
    public void p(n.c.a.r.f options) {
        // The superclass only ever receives GlideRequestOptions; other options are copied into a
        // new instance first.
        if (options instanceof GlideRequestOptions) {
            super.p(options);
        } else {
            super.p(new GlideRequestOptions().a(options));
        }
    }


}
