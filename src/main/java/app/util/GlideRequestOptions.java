package app.util;

import n.c.a.n.r_2;

// warn:自定义一个RequestOptions继承 RequestOptions
public final class GlideRequestOptions extends n.c.a.r.f implements Cloneable {

    /**
     * Each override narrows the result to GlideRequestOptions so chained calls keep this type.
     * Every cast assumes the superclass returns this same object or a copy of this class.
     */
    @Override
    public n.c.a.r.a A(boolean flag) {
        return (GlideRequestOptions) super.A(flag);
    }

    @Override
    public GlideRequestOptions a(n.c.a.r.a<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public n.c.a.r.a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public n.c.a.r.a c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public n.c.a.r.a d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public n.c.a.r.a f(Class resourceClass) {
        return (GlideRequestOptions) super.f(resourceClass);
    }

    @Override
    public n.c.a.r.a g(n.c.a.n.t.k_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public n.c.a.r.a h(n.c.a.n.v.c.l_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    public n.c.a.r.a i(int id) {
        return (GlideRequestOptions) super.i(id);
    }

    /**
     * Unlike the others, k() does not delegate; it only sets t and returns this same instance.
     */
    @Override
    public n.c.a.r.a k() {
        t = true;
        return this;
    }

    @Override
    public n.c.a.r.a l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public n.c.a.r.a m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public n.c.a.r.a n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public n.c.a.r.a p(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.p(overrideWidth, overrideHeight);
    }

    @Override
    public n.c.a.r.a q(int resourceId) {
        return (GlideRequestOptions) super.q(resourceId);
    }

    @Override
    public n.c.a.r.a r(n.c.a.f priority) {
        return (GlideRequestOptions) super.r(priority);
    }

    @Override
    public n.c.a.r.a t(n.c.a.n.m_2 option, Object value) {
        return (GlideRequestOptions) super.t(option, value);
    }

    @Override
    public n.c.a.r.a u(n.c.a.n.l_2 transformation) {
        return (GlideRequestOptions) super.u(transformation);
    }

    @Override
    public n.c.a.r.a v(boolean flag) {
        return (GlideRequestOptions) super.v(flag);
    }

    /**
     * Delegates to x with true instead of the superclass w.
     */
    @Override
    public n.c.a.r.a w(r_2 resourceTransformation) {
        return (GlideRequestOptions) x(resourceTransformation, true);
    }

    /**
     * clone() and e_4() share one copy path, so both return GlideRequestOptions.
     */
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.e_4();
    }

    @Override
    public n.c.a.r.a e_4() {
        return (GlideRequestOptions) super.e_4();
    }

}
