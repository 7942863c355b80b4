/*
 * Implements the database declared by RoomDatabaseUtils. It supplies Room with the open helper
 * built from RoomSchemaDelegate, registers the fifteen tables in TABLES with the invalidation
 * tracker, and clears those tables on request. Each DAO accessor creates its implementation on
 * first call and caches it in a volatile field, so all callers share one DAO per database. Some
 * accessors return classes under other names: getReadDao returns DownloadDaoImpl and getWriteDao
 * returns VideoVersionDaoImpl.
 */
package com.obleza.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.db.RoomSchemaDelegate;

import app.db.dao.AdDao;
import app.db.dao.AdDaoImpl;
import app.db.dao.BaseDao;
import app.db.dao.DownloadDaoImpl;
import app.db.dao.FavoriteDao;
import app.db.dao.FavoriteDaoImpl;
import app.db.dao.HistoryDao;
import app.db.dao.HistoryDaoImpl;
import app.db.dao.HomeTabDao;
import app.db.dao.HomeTabDaoImpl;
import app.db.dao.HotSearchDao;
import app.db.dao.HotSearchDaoImpl;
import app.db.dao.LockingDao;
import app.db.dao.LoginDao;
import app.db.dao.LoginDaoImpl;
import app.db.dao.ReadDao;
import app.db.dao.RecommendTabDao;
import app.db.dao.RecommendTabDaoImpl;
import app.db.dao.SearchKeywordsDao;
import app.db.dao.SearchKeywordsDaoImpl;
import app.db.dao.UnlockMoreDao;
import app.db.dao.VersionEntityDao;
import app.db.dao.VersionEntityDaoContract;
import app.db.dao.VideoDetailDao;
import app.db.dao.VideoDetailDaoImpl;
import app.db.dao.VideoRecommendDao;
import app.db.dao.VideoRecommendDaoImpl;
import app.db.dao.VideoVersionDaoImpl;
import app.db.dao.WriteDao;

public final class RoomDatabaseUtils_Impl extends RoomDatabaseUtils {

	// Exposes the database callbacks list to code outside this package
	public static List getCallbacks(RoomDatabaseUtils_Impl impl) {
		return impl.mCallbacks;
	}

	// What Room's generated onOpen does from inside the database class: keep the open database and
	// start the invalidation tracker, so LiveData queries refresh when their tables change.
	public static void onOpen(RoomDatabaseUtils_Impl impl, SupportSQLiteDatabase db) {
		impl.mDatabase = db;
		impl.internalInitInvalidationTracker(db);
	}

	/**
	 * RoomOpenHelper runs RoomSchemaDelegate at schema version 4 and compares the two hash strings
	 * with the schema identity recorded in the file. The helper factory from the configuration
	 * then opens the file under the configured name.
	 */
	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomSchemaDelegate(this, 4),
				"febc03e47e522d5267a9d9a1d2cfe9f4", "d7cee11e083e0a1948b9f1b64d9f22e8");
		SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration
				.builder(configuration.context).name(configuration.name).callback(openHelper).build();
		return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
	}

	/**
	 * Passes empty shadow-table and view maps, so only the tables named in TABLES are observed for
	 * changes.
	 */
	@Override
	protected InvalidationTracker createInvalidationTracker() {
		return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
				TABLES);
	}

	/**
	 * Deletes the rows of every table in TABLES inside one transaction. Either all tables are
	 * emptied, or, if a DELETE throws, endTransaction rolls all of them back.
	 */
	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			for (String table : TABLES) {
				db.execSQL("DELETE FROM `" + table + "`");
			}
			super.setTransactionSuccessful();
		} finally {
			// Runs in finally, so the transaction always closes. The FULL checkpoint then folds
			// the write-ahead log into the main file, and its cursor is closed at once.
			super.endTransaction();
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite refuses VACUUM inside a transaction, so it runs only when no outer
			// transaction is still open on this connection. It reclaims the space the deletes
			// freed.
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}

	/**
	 * The order sets the DELETE order in clearAllTables, and this is also the table list handed to
	 * the invalidation tracker. A new entity table must be listed here as well to be cleared and
	 * observed.
	 */
	public static final String[] TABLES = {"history", "favorite", "downloadBean", "debLockingMore", "VersionEntity",
			"videoDetailTable", "AdContent", "VideoVersionEntity", "login", "homeTab", "recommendTab", "videoRecommend",
			"unlockMore", "hotSearchTable", "searchKeywords"};

	/**
	 * Double-checked creation. The first read skips the lock once the DAO exists, and the second
	 * check under the database lock stops two racing callers from building two AdDaoImpl
	 * instances.
	 */
	@Override
	public AdDao getAdDao() {
		if (adDao != null) {
			return adDao;
		} else {
			synchronized (this) {
				if (adDao == null) {
					adDao = new AdDaoImpl(this);
				}
				return adDao;
			}
		}
	}

	/**
	 * Returns a DownloadDaoImpl, which is also what downloadDao in the parent hands out.
	 */
	@Override
	public ReadDao getReadDao() {
		if (readDao != null) {
			return readDao;
		} else {
			synchronized (this) {
				if (readDao == null) {
					readDao = new DownloadDaoImpl(this);
				}
				return readDao;
			}
		}
	}

	@Override
	public FavoriteDao getFavoriteDao() {
		if (favoriteDao != null) {
			return favoriteDao;
		} else {
			synchronized (this) {
				if (favoriteDao == null) {
					favoriteDao = new FavoriteDaoImpl(this);
				}
				return favoriteDao;
			}
		}
	}

	@Override
	public HistoryDao getHistoryDao() {
		if (historyDao != null) {
			return historyDao;
		} else {
			synchronized (this) {
				if (historyDao == null) {
					historyDao = new HistoryDaoImpl(this);
				}
				return historyDao;
			}
		}
	}

	@Override
	public HomeTabDao getHomeTabDao() {
		if (homeTabDao != null) {
			return homeTabDao;
		} else {
			synchronized (this) {
				if (homeTabDao == null) {
					homeTabDao = new HomeTabDaoImpl(this);
				}
				return homeTabDao;
			}
		}
	}

	@Override
	public HotSearchDao getHotSearchDao() {
		if (hotSearchDao != null) {
			return hotSearchDao;
		} else {
			synchronized (this) {
				if (hotSearchDao == null) {
					hotSearchDao = new HotSearchDaoImpl(this);
				}
				return hotSearchDao;
			}
		}
	}

	@Override
	public LoginDao getLoginDao() {
		if (loginDao != null) {
			return loginDao;
		} else {
			synchronized (this) {
				if (loginDao == null) {
					loginDao = new LoginDaoImpl(this);
				}
				return loginDao;
			}
		}
	}

	@Override
	public RecommendTabDao getRecommendTabDao() {
		if (recommendTabDao != null) {
			return recommendTabDao;
		} else {
			synchronized (this) {
				if (recommendTabDao == null) {
					recommendTabDao = new RecommendTabDaoImpl(this);
				}
				return recommendTabDao;
			}
		}
	}

	@Override
	public SearchKeywordsDao getSearchKeywordsDao() {
		if (searchKeywordsDao != null) {
			return searchKeywordsDao;
		} else {
			synchronized (this) {
				if (searchKeywordsDao == null) {
					searchKeywordsDao = new SearchKeywordsDaoImpl(this);
				}
				return searchKeywordsDao;
			}
		}
	}

	/**
	 * The BaseDao served here is an UnlockMoreDao.
	 */
	@Override
	public BaseDao getBaseDao() {
		if (baseDao != null) {
			return baseDao;
		} else {
			synchronized (this) {
				if (baseDao == null) {
					baseDao = new UnlockMoreDao(this);
				}
				return baseDao;
			}
		}
	}

	/**
	 * The contract type is served by the concrete VersionEntityDao.
	 */
	@Override
	public VersionEntityDaoContract getVersionEntityDao() {
		if (versionEntityDao != null) {
			return versionEntityDao;
		} else {
			synchronized (this) {
				if (versionEntityDao == null) {
					versionEntityDao = new VersionEntityDao(this);
				}
				return versionEntityDao;
			}
		}
	}

	@Override
	public VideoDetailDao getVideoDetailDao() {
		if (videoDetailDao != null) {
			return videoDetailDao;
		} else {
			synchronized (this) {
				if (videoDetailDao == null) {
					videoDetailDao = new VideoDetailDaoImpl(this);
				}
				return videoDetailDao;
			}
		}
	}

	/**
	 * WriteDao calls go to VideoVersionDaoImpl.
	 */
	@Override
	public WriteDao getWriteDao() {
		if (writeDao != null) {
			return writeDao;
		} else {
			synchronized (this) {
				if (writeDao == null) {
					writeDao = new VideoVersionDaoImpl(this);
				}
				return writeDao;
			}
		}
	}

	@Override
	public VideoRecommendDao getVideoRecommendDao() {
		if (videoRecommendDao != null) {
			return videoRecommendDao;
		} else {
			synchronized (this) {
				if (videoRecommendDao == null) {
					videoRecommendDao = new VideoRecommendDaoImpl(this);
				}
				return videoRecommendDao;
			}
		}
	}

	/**
	 * volatile, so the unlocked fast-path read in each getter sees a fully constructed DAO. Each
	 * field stays null until its getter first runs.
	 */
	public volatile AdDao adDao;
	public volatile ReadDao readDao;
	public volatile FavoriteDao favoriteDao;
	public volatile HistoryDao historyDao;
	public volatile HomeTabDao homeTabDao;
	public volatile HotSearchDao hotSearchDao;
	public volatile LoginDao loginDao;
	public volatile RecommendTabDao recommendTabDao;
	public volatile SearchKeywordsDao searchKeywordsDao;
	public volatile BaseDao baseDao;
	public volatile VersionEntityDaoContract versionEntityDao;
	public volatile VideoDetailDao videoDetailDao;
	public volatile WriteDao writeDao;
	public volatile LockingDao lockingDao;
	public volatile VideoRecommendDao videoRecommendDao;

}
