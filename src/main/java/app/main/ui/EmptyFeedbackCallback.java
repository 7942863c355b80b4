package app.main.ui;

import app.net.callback.ResultCallback;

/**
 * Result callback that drops both the response and any error.
 */
public final class EmptyFeedbackCallback implements ResultCallback {
    @Override
    public void onSuccess(Object result) {
        // The response is ignored.
    }

    @Override
    public void onError(Throwable ex) {
        // Errors are ignored.
    }
}
