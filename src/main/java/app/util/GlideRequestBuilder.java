package app.util;

import android.content.Context;

import java.util.ArrayList;

import n.c.a.n.r_2;

/**
 * Overrides cast the superclass result back to GlideRequestBuilder so chained calls keep this
 * type. Each cast relies on the superclass returning this builder or a clone of it.
 */
public class GlideRequestBuilder<TranscodeType> extends n.c.a.h<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(n.c.a.c glide, n.c.a.i requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public n.c.a.r.a A(boolean toAllMemoryCaches) {
        return (GlideRequestBuilder<TranscodeType>) super.A(toAllMemoryCaches);
    }

    @Override
    public n.c.a.h B(n.c.a.r.e requestListener) {
        // Null listeners are ignored. Others are appended, so earlier listeners stay registered,
        // and the list is created on first use.
        if (requestListener != null) {
            if (L == null) {
                L = new ArrayList<>();
            }
            L.add(requestListener);
        }
        return this;
    }

    @Override
    public n.c.a.h C_2(n.c.a.r.a requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.C_2(requestOptions);
    }

    /**
     * Sets K and N directly without calling the superclass, and returns this same builder.
     */
    @Override
    public n.c.a.h H(Object model) {
        K = model;
        N = true;
        return this;
    }

    /**
     * Same as H but typed for a String model.
     */
    @Override
    public n.c.a.h I(String string) {
        K = string;
        N = true;
        return this;
    }

    @Override
    public n.c.a.h L(n.c.a.j transition) {
        // The superclass result is discarded; this builder is returned.
        super.L(transition);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Routed through C_2, so a() and C_2 apply options the same way.
     */
    @Override
    public n.c.a.r.a a(n.c.a.r.a other) {
        return (GlideRequestBuilder<TranscodeType>) super.C_2(other);
    }

    @Override
    public n.c.a.r.a c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public n.c.a.r.a d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public n.c.a.r.a f(Class resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.f(resourceClass);
    }

    @Override
    public n.c.a.r.a g(n.c.a.n.t.k_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    public n.c.a.r.a h(n.c.a.n.v.c.l_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    public n.c.a.r.a i(int id) {
        return (GlideRequestBuilder<TranscodeType>) super.i(id);
    }

    @Override
    public n.c.a.r.a l() {
        return (GlideRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public n.c.a.r.a m() {
        return (GlideRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public n.c.a.r.a n() {
        return (GlideRequestBuilder<TranscodeType>) super.n();
    }

    @Override
    public n.c.a.r.a p(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.p(overrideWidth, overrideHeight);
    }

    @Override
    public n.c.a.r.a q(int placeholderId) {
        return (GlideRequestBuilder<TranscodeType>) super.q(placeholderId);
    }

    @Override
    public n.c.a.r.a r(n.c.a.f priority) {
        return (GlideRequestBuilder<TranscodeType>) super.r(priority);
    }

    @Override
    public n.c.a.r.a t(n.c.a.n.m_2 option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.t(option, value);
    }

    @Override
    public n.c.a.r.a u(n.c.a.n.l_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.u(signature);
    }

    @Override
    public n.c.a.r.a v(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.v(skip);
    }

    /**
     * Delegates to x with true instead of the superclass w.
     */
    @Override
    public n.c.a.r.a w(r_2 resourceTransformation) {
        return (GlideRequestBuilder<TranscodeType>) x(resourceTransformation, true);
    }

    /**
     * Returns a clone, so callers get a separate builder rather than this one.
     */
    @Override
    public n.c.a.r.a e_4() {
        return clone();
    }
}
