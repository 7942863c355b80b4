/*
 * Stores one search keyword, stamped with the current wall-clock time in milliseconds, through the
 * Room DAO's insertion adapter. It then emits a single 1 and completes.
 */
package com.obleza.main.present;

import app.db.dao.SearchKeywordsDaoImpl;

import com.obleza.db.RoomDatabaseUtils;
import com.obleza.db.entity.SearchKeywords;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordSaver extends Lambda<Unit> implements Function1<ObservableEmitter<Integer>, Unit> {
  public final String content;

  public KeywordSaver(String content) {
    super(1);
    // The text is kept exactly as passed in. It is not trimmed here.
    this.content = content;
  }

  @Override
  public Unit invoke(ObservableEmitter<Integer> emitter) {
    SearchKeywords searchKeywords = new SearchKeywords();
    searchKeywords.setKeywords(this.content);
    searchKeywords.setTimestamp(System.currentTimeMillis());

    SearchKeywordsDaoImpl searchKeywordsDao = (SearchKeywordsDaoImpl) RoomDatabaseUtils.Companion.getInstance()
        .getSearchKeywordsDao();

    searchKeywordsDao.database.assertNotSuspendingTransaction();
    // The insert runs inside a transaction. If it throws, endTransaction rolls it back, the
    // exception propagates, and nothing is emitted.
    searchKeywordsDao.database.beginTransaction();
    try {
      searchKeywordsDao.insertionAdapter.insert(searchKeywords);
      searchKeywordsDao.database.setTransactionSuccessful();
    } finally {
      searchKeywordsDao.database.endTransaction();
    }

    // A disposed subscriber still gets its row written; only the emission is skipped.
    if (!emitter.isDisposed()) {
      emitter.onNext(1);
      emitter.onComplete();
    }

    return Unit.INSTANCE;
  }
}
