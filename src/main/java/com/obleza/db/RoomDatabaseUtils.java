/*
 * Declares the app's Room database, with one abstract accessor per DAO that RoomDatabaseUtils_Impl
 * fills in, plus a process-wide singleton. Callers reach it through the static getInstance. That
 * call asks Companion to build the database once, with its schema migrations, from the context
 * held in AppContextHolder.
 */
package com.obleza.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.AppContextHolder;
import app.db.Migration1To2;
import app.db.Migration2To3;
import app.db.Migration3To4;
import app.db.dao.AdDao;
import app.db.dao.BaseDao;
import app.db.dao.FavoriteDao;
import app.db.dao.HistoryDao;
import app.db.dao.HomeTabDao;
import app.db.dao.HotSearchDao;
import app.db.dao.LoginDao;
import app.db.dao.ReadDao;
import app.db.dao.RecommendTabDao;
import app.db.dao.SearchKeywordsDao;
import app.db.dao.VersionEntityDaoContract;
import app.db.dao.VideoDetailDao;
import app.db.dao.VideoRecommendDao;
import app.db.dao.WriteDao;

public abstract class RoomDatabaseUtils extends RoomDatabase {

	public abstract AdDao getAdDao();

	/**
	 * @see app.db.dao.DownloadDaoImpl
	 */
	public abstract ReadDao getReadDao();

	public abstract FavoriteDao getFavoriteDao();

	public abstract HistoryDao getHistoryDao();

	public abstract HomeTabDao getHomeTabDao();

	public abstract HotSearchDao getHotSearchDao();

	public abstract LoginDao getLoginDao();

	public abstract RecommendTabDao getRecommendTabDao();

	public abstract SearchKeywordsDao getSearchKeywordsDao();

	public abstract BaseDao getBaseDao();

	public abstract VersionEntityDaoContract getVersionEntityDao();

	public abstract VideoDetailDao getVideoDetailDao();

	public abstract WriteDao getWriteDao();

	public abstract VideoRecommendDao getVideoRecommendDao();

	/** The downloadBean table, under the name the download screens use. */
	public ReadDao downloadDao() {
		return getReadDao();
	}

	/**
	 * Static holder playing the role of a companion object. The static getInstance simply forwards
	 * to it.
	 */
	public static final Companion Companion = new Companion();

	public static RoomDatabaseUtils getInstance() {
		return Companion.getInstance();
	}

	public static final class Companion {

		public final RoomDatabaseUtils getInstance() {
			// AppContextHolder.appContext must be set before the first call. A null context
			// reaches getApplicationContext in buildDatabase and throws NullPointerException.
			Context context = AppContextHolder.appContext;
			// Double-checked locking. The unlocked read keeps later calls cheap, and the re-check
			// under the lock makes racing first callers share one database built once.
			if (instance == null) {
				RoomDatabaseUtils current;
				synchronized (this) {
					current = RoomDatabaseUtils.instance;
					if (current == null) {
						current = RoomDatabaseUtils.Companion.buildDatabase(context);
						RoomDatabaseUtils.instance = current;
					}
				}
				RoomDatabaseUtils.instance = current;
			}
			return instance;
		}

		public final RoomDatabaseUtils buildDatabase(Context context) {
			Context applicationContext = context.getApplicationContext();
			RoomDatabase.Builder<RoomDatabaseUtils> builder = Room.databaseBuilder(applicationContext, RoomDatabaseUtils.class, "RoomApp.db");
			// Lets DAO calls run on the UI thread without Room's main-thread check throwing.
			builder.allowMainThreadQueries();
			builder.addMigrations(new Migration1To2());
			builder.addMigrations(new Migration2To3());
			builder.addMigrations(new Migration3To4());
			// When none of the migrations above forms a path to the current version, Room drops
			// and recreates the tables instead of failing to open, and their rows are lost.
			builder.fallbackToDestructiveMigration();
			// Room finds RoomDatabaseUtils_Impl by its name and opens it through createOpenHelper.
			return builder.build();
		}
	}

	/**
	 * volatile, so a thread taking the unlocked path sees a fully published database and not a
	 * half-built one.
	 */
	public static volatile RoomDatabaseUtils instance;
}
