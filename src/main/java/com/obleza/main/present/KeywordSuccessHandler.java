/*
 * Hands a loaded keyword list to a ResultCallback.
 */
package com.obleza.main.present;

import java.util.ArrayList;

import app.net.callback.ResultCallback;
import app.text.TextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordSuccessHandler extends Lambda<Unit> implements Function1<ArrayList<String>, Unit> {
  public final ResultCallback callback;

  public KeywordSuccessHandler(ResultCallback resultCallback) {
    super(1);
    this.callback = resultCallback;
  }

  @Override
  public Unit invoke(ArrayList<String> keywords) {
    // A null or empty list goes to TextHelper.reportNullPointer with the callback, so onSuccess
    // only ever sees a list with at least one keyword.
    boolean isEmpty = keywords == null || keywords.isEmpty();
    if (isEmpty) {
      TextHelper.reportNullPointer(this.callback);
    } else {
      this.callback.onSuccess(keywords);
    }
    return Unit.INSTANCE;
  }
}
