/*
 * Log sink that forwards every write to the b delegate given at construction.
 */
package n.i.a;

// b(int, String) is supplied by subclasses.
public abstract class a implements c {
    public final b a;

    public a(final b delegate) {
        // throw null raises a NullPointerException, so a null delegate is rejected at once.
        if (delegate == null) throw null;
        this.a = delegate;
    }

    @Override
    public void a(final int priority, final String tag, final String message) {
        a.a(priority, tag, message);
    }
}
