/*
 * Prepares, against one RoomDatabase, the write statements for the favorite table. These are an
 * insert-or-replace adapter binding all four columns, a delete adapter keyed on videoId, and a
 * shared DELETE statement that takes a bare videoId. The class has only this constructor, which
 * builds these objects without running any of them.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleza.db.entity.FavoriteEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FavoriteDaoImpl implements FavoriteDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<FavoriteEntity> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<FavoriteEntity> deletionAdapter;

  public final SharedSQLiteStatement deleteByVideoIdStatement;

  public FavoriteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FavoriteEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite` (`videoId`,`data`,`name`,`pic`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteEntity value) {
        // videoId and data are bound straight into bindLong without a null check; name and pic
        // bind NULL when null.
        statement.bindLong(1, value.videoId);
        statement.bindLong(2, value.data);
        if (value.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.name);
        }
        if (value.pic == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.pic);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FavoriteEntity>(database) {
      @Override
      public String createQuery() {
        // Only videoId is bound, so the entity's data, name and pic do not affect which row is
        // removed.
        return "DELETE FROM `favorite` WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteEntity value) {
        statement.bindLong(1, value.videoId);
      }
    };
    new AtomicBoolean(false);
    // Unlike deletionAdapter, this statement gets its videoId from a caller rather than from an
    // entity; its single placeholder is left unbound here.
    this.deleteByVideoIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite WHERE videoId=?";
        return _query;
      }
    };
  }
}
