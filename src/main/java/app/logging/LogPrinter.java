package app.logging;

import com.orhanobut.logger.Logger;

/**
 * The app's log. Lines go through the project's copy of Logger's printer (n.i.a.e.a), which
 * hands them, as the LogAdapter (n.i.a.c) that BaseApplication adds to it, to the Logger library
 * and its adapters.
 */
public final class LogPrinter implements n.i.a.c {

    public static void log(int priority, Throwable throwable, String message, Object... args) {
        n.i.a.e.a.b(priority, throwable, message, args);
    }

    @Override
    public void a(int priority, String tag, String message) {
        Logger.log(priority, tag, message, null);
    }

    @Override
    public boolean b(int priority, String tag) {
        return true;
    }
}
