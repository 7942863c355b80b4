/*
 * Dispatches log calls to every registered c sink that accepts the priority and tag. Method b
 * formats the message and consumes a one-shot thread tag, then method a folds in any stack trace
 * and sends the result to the sinks. Both methods lock the same instance.
 */
package n.i.a;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

public class f {
    public final ThreadLocal<String> a = new ThreadLocal<>();
    public final List<c> b = new ArrayList<>();

    public synchronized void a(int priority, String tag, String message, Throwable t) {
        // With both present, the stack trace follows the message after " : "; the next check then
        // sees a non-null message and does nothing.
        if (t != null && message != null) {
            message = message + " : " + Log.getStackTraceString(t);
        }
        if (t != null && message == null) {
            message = Log.getStackTraceString(t);
        }
        if (message == null || message.length() == 0) {
            message = "Empty/NULL log message";
        }
        for (final c adapter : b) {
            if (adapter.b(priority, tag)) {
                adapter.a(priority, tag, message);
            }
        }
    }

    public final synchronized void b(int priority, Throwable t, String message, Object... args) {
        String tag = null;
        if (message == null) throw null;
        // A tag set for the current thread applies to one log call only.
        String explicitTag = a.get();
        if (explicitTag != null) {
            a.remove();
            tag = explicitTag;
        }
        // String.format runs only when args is non-empty, so a message holding a percent sign but
        // no args passes through unchanged.
        a(priority, tag, args != null && args.length != 0 ? String.format(message, args) : message, t);
    }
}
