package app.main.ui;

import app.main.net.request.ResultCallback;

/**
 * Result callback that drops both the response and any error.
 */
public final class EmptyFeedbackCallback implements ResultCallback {
    @Override
    public void onSuccess(Object result) {
        // The response is ignored.
    }

    @Override
    public void onFailure(Throwable ex) {
        // Errors are ignored.
    }
}
