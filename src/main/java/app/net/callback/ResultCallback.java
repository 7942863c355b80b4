package app.net.callback;

/**
 * The answer of an asynchronous request: its result, or the error that ended it.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Throwable ex);
}
