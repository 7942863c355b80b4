/*
 * Adapts a ResultCallback into a one-argument Kotlin function that forwards a failure to onError
 * and returns Unit.
 */
package com.obleza.main.present;

import app.net.callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final ResultCallback callback;

  public KeywordErrorHandler(ResultCallback resultCallback) {
    super(1);
    this.callback = resultCallback;
  }

  @Override
  public Unit invoke(Throwable throwable) {
    // A null throwable is replaced by a new NullPointerException, so onError always receives a
    // non-null error.
    this.callback.onError(throwable == null ? new NullPointerException() : throwable);
    return Unit.INSTANCE;
  }
}
