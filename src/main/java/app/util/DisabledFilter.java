/*
 * Passes writer to n.i.a.a and answers false from b for every level and tag.
 */
package app.util;

public final class DisabledFilter extends n.i.a.a {

    public DisabledFilter(com.orhanobut.logger.FormatStrategy logConfig, n.i.a.b writer) {
        super(writer);
    }

    // Never lets a message through.
    @Override
    public boolean b(int level, String tag) {
        return false;
    }

}
