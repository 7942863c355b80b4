package app.db.dao;

import com.obleza.db.entity.FavoriteEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps FavoriteEntity to the favorite table. Inserts replace a conflicting row, and deletes match
 * on videoId alone.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
  public final m.w.i __db;

  public final m.w.c<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

  public final m.w.b<FavoriteEntity> __deletionAdapterOfFavoriteEntity;

  public final m.w.n_2 __preparedStmtOfDeleteById;

  public FavoriteDaoImpl(m.w.i __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntity = new m.w.c<FavoriteEntity>(__db) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `favorite` (`videoId`,`data`,`name`,`pic`) VALUES (?,?,?,?)";
      }

      @Override
      public void d(m.y.a.f.f statement, FavoriteEntity value) {
        // videoId and data are primitives and always bound as numbers. Only name and pic can be
        // stored as NULL.
        statement.a.bindLong(1, value.videoId);
        statement.a.bindLong(2, value.data);
        if (value.name == null) {
          statement.a.bindNull(3);
        } else {
          statement.a.bindString(3, value.name);
        }
        if (value.pic == null) {
          statement.a.bindNull(4);
        } else {
          statement.a.bindString(4, value.pic);
        }
      }
    };
    this.__deletionAdapterOfFavoriteEntity = new m.w.b<FavoriteEntity>(__db) {
      @Override
      public String b() {
        // Only videoId is bound, so any favorite row with that videoId is removed whatever its
        // other fields hold.
        return "DELETE FROM `favorite` WHERE `videoId` = ?";
      }

      @Override
      public void d(m.y.a.f.f statement, FavoriteEntity value) {
        statement.a.bindLong(1, value.videoId);
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteById = new m.w.n_2(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM favorite WHERE videoId=?";
        return _query;
      }
    };
  }
}
