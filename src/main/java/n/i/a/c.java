/*
 * Log sink contract: f calls b with the priority and tag, and writes through a only when b returns
 * true.
 */
package n.i.a;

public interface c {
    void a(int priority, String tag, String message);

    boolean b(int priority, String tag);
}
