/*
 * Error consumer for the video parse request. It prints the stack trace, then passes the same
 * throwable to the callback's onError.
 */
package com.obleza.main.tube;

import app.net.callback.ResultCallback;

import io.reactivex.functions.Consumer;

public final class ParseErrorHandler<T> implements Consumer<Throwable> {
  public final ResultCallback callback;

  public ParseErrorHandler(ResultCallback resultCallback) {
    this.callback = resultCallback;
  }

  @Override
  public final void accept(Throwable error) {
    error.printStackTrace();
    this.callback.onError(error);
  }
}
