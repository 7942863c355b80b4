/*
 * Shared, stateless RxJava Consumer whose accept discards any value it is given. INSTANCE is its
 * single copy.
 */
package app.download.ui;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer<T> implements Consumer {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer<>();

    // errors are ignored
    @Override
    public void accept(Object it) {
    }
}
