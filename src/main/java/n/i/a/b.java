/*
 * Single write method taking a priority, tag and message; class a forwards to it.
 */
package n.i.a;

public interface b {
    void a(int priority, String tag, String message);
}
