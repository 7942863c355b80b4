/*
 * Builds the recent search keyword list in three database steps, in a fixed order. First it counts
 * the rows in searchKeywords. When there are more than ten, it runs the DAO's deleteOldStatement
 * with the surplus count. Last, it reads at most ten keywords, newest timestamp first. Each step
 * fetches the DAO again from RoomDatabaseUtils and releases its cursor or statement in a finally
 * block. The list reaches the emitter only while it is still subscribed.
 */
package com.obleza.main.present;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.SearchKeywordsDaoImpl;

import com.obleza.db.RoomDatabaseUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import n.i.a.e;

public final class KeywordLoader extends Lambda<Unit> implements Function1<ObservableEmitter<ArrayList<String>>, Unit> {
  /**
   * invoke reads and writes no fields, so one shared instance serves every load.
   */
  public static final KeywordLoader INSTANCE = new KeywordLoader();

  @Override
  public Unit invoke(ObservableEmitter<ArrayList<String>> emitter) {
    SearchKeywordsDaoImpl searchKeywordsDao = (SearchKeywordsDaoImpl) RoomDatabaseUtils.Companion.getInstance()
        .getSearchKeywordsDao();

    RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT count(*) FROM searchKeywords", 0);
    searchKeywordsDao.database.assertNotSuspendingTransaction();

    Cursor countCursor = DBUtil.query(searchKeywordsDao.database, countQuery, false, null);
    Long countValue = null;
    try {
      // If the row is missing or null, countValue stays null and the count falls back to 0, which
      // skips the trim.
      if (countCursor.moveToFirst() && !countCursor.isNull(0)) {
        countValue = countCursor.getLong(0);
      }
    } finally {
      countCursor.close();
      countQuery.release();
    }

    long count = countValue != null ? countValue.longValue() : 0;
    long LIMIT_COUNT = 10;

    // remove the surplus keywords so that only LIMIT_COUNT entries remain
    if (count > LIMIT_COUNT) {
      String message = "删除多余条目".toString();
      Object[] args = new Object[0];
      e.a.b(6, null, message, args);

      SearchKeywordsDaoImpl deleteDao = (SearchKeywordsDaoImpl) RoomDatabaseUtils.Companion.getInstance()
          .getSearchKeywordsDao();
      deleteDao.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement deleteStatement = deleteDao.deleteOldStatement.acquire();

      // Example: with 13 stored rows, surplus is 13 - 10 = 3, and that value is bound as the
      // statement's only argument.
      int surplus = (int) (count - LIMIT_COUNT);
      deleteStatement.bindLong(1, (long) surplus);

      // The update runs in its own transaction. If it throws, endTransaction rolls it back without
      // committing, and the statement is still handed back in the finally block.
      deleteDao.database.beginTransaction();
      try {
        deleteStatement.executeUpdateDelete();
        deleteDao.database.setTransactionSuccessful();
      } finally {
        deleteDao.database.endTransaction();
        SharedSQLiteStatement sharedStatement = deleteDao.deleteOldStatement;
        // Released to Room's SharedSQLiteStatement, so that the next acquire reuses it.
        sharedStatement.release(deleteStatement);
      }
    }

    SearchKeywordsDaoImpl listDao = (SearchKeywordsDaoImpl) RoomDatabaseUtils.Companion.getInstance()
        .getSearchKeywordsDao();

    RoomSQLiteQuery listQuery = RoomSQLiteQuery
        .acquire("SELECT keywords FROM searchKeywords ORDER BY timestamp DESC LIMIT ?", 1);
    // Binding LIMIT_COUNT here keeps the read limit equal to the trim threshold, so both steps
    // agree on ten.
    listQuery.bindLong(1, LIMIT_COUNT);

    listDao.database.assertNotSuspendingTransaction();
    Cursor listCursor = DBUtil.query(listDao.database, listQuery, false, null);

    ArrayList<String> keywords;
    try {
      // The list is pre-sized from the cursor's row count, so it does not grow while the rows are
      // copied.
      keywords = new ArrayList<>(listCursor.getCount());
      while (listCursor.moveToNext()) {
        keywords.add(listCursor.getString(0));
      }
    } finally {
      listCursor.close();
      listQuery.release();
    }

    if (!emitter.isDisposed()) {
      // An empty table is reported as a NullPointerException through onError rather than as an
      // empty list through onNext.
      if (keywords.isEmpty()) {
        emitter.onError(new NullPointerException());
      } else {
        emitter.onNext(keywords);
      }
    }

    return Unit.INSTANCE;
  }

  public KeywordLoader() {
    super(1);
  }
}
