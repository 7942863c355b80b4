package com.obleza.db;

import android.app.ActivityManager;
import android.content.Context;

import java.util.concurrent.Executor;

import m.w.h;
import m.w.i;

import app.db.AppContextHolder;
import app.db.DatabaseDelegate;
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
import app.db.dao.WriteDao;

/**
 * Abstract Room database. The concrete class is found by a naming convention and built in
 * buildDatabase.
 */
public abstract class RoomDatabaseUtils extends i {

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

	public static final Companion companion = new Companion();

	public static final class Companion {

		/**
		 * Double-checked locking on the volatile instance, so the database is built at most once.
		 */
		public final RoomDatabaseUtils getInstance() {
			// AppContextHolder.appContext must be set before the first call. buildDatabase calls
			// getApplicationContext on it, so a null throws NullPointerException.
			Context context = AppContextHolder.appContext;
			if (instance == null) {
				RoomDatabaseUtils current;
				synchronized (this) {
					current = RoomDatabaseUtils.instance;
					if (current == null) {
						current = RoomDatabaseUtils.companion.buildDatabase(context);
						RoomDatabaseUtils.instance = current;
					}
				}
				RoomDatabaseUtils.instance = current;
			}
			return instance;
		}

		public final RoomDatabaseUtils buildDatabase(Context context) {
			Context applicationContext = context.getApplicationContext();
			// Changing the file name opens a new, empty database and leaves the old file on disk.
			i.a builder = new i.a<>(applicationContext, RoomDatabaseUtils.class, "RoomApp.db");
			boolean walEnabled = true;
			builder.g = true;
			builder.a(new Migration1To2());
			builder.a(new Migration2To3());
			builder.a(new Migration3To4());
			builder.i_3 = false;
			builder.j = true;
			i.c walMode = i.c.WRITE_AHEAD_LOGGING;
			// These checks run before anything is opened, so a bad builder fails fast with
			// IllegalArgumentException.
			if (builder.c_3 == null) {
				throw new IllegalArgumentException("Cannot provide null context for the database.");
			}
			if (builder.a == null) {
				throw new IllegalArgumentException("Must provide an abstract class that extends RoomDatabase");
			}
			// Share one executor between queries and transactions when only one is set
			if (builder.d == null && builder.e == null) {
				// With neither executor set, both fields hold the same object.
				builder.d = builder.e = m.c.a.a.a.d;
			} else {
				Executor presetQueryExecutor = builder.d;
				if (presetQueryExecutor != null && builder.e == null) {
					builder.e = presetQueryExecutor;
				} else if (builder.d == null) {
					Executor presetTransactionExecutor = builder.e;
					if (presetTransactionExecutor != null) {
						builder.d = presetTransactionExecutor;
					}
				}
			}
			if (builder.f == null) {
				builder.f = new m.y.a.f.d();
			}
			Context builderContext = builder.c_3;
			String databaseName = builder.b;
			m.y.a.c.c_2 helperFactory = builder.f;
			i.d migrationContainer = builder.k;
			boolean allowMainThreadQueries = builder.g;
			i.c journalMode = builder.h;
			// Automatic journal mode becomes WAL unless the device is low on RAM
			if (journalMode == i.c.AUTOMATIC) {
				// "activity" is Context.ACTIVITY_SERVICE. A null manager also falls through to
				// TRUNCATE.
				ActivityManager activityManager = (ActivityManager) builderContext.getSystemService("activity");
				if (activityManager != null && !activityManager.isLowRamDevice()) {
					journalMode = walMode;
				} else {
					journalMode = i.c.TRUNCATE;
				}
			}
			Executor queryExecutor = builder.d;
			Executor transactionExecutor = builder.e;
			boolean requireMigration = builder.i_3;
			boolean destructiveOnDowngrade = builder.j;
			m.w.a configuration = new m.w.a(builderContext, databaseName, helperFactory, migrationContainer, null,
					allowMainThreadQueries, journalMode, queryExecutor, transactionExecutor, false, requireMigration,
					destructiveOnDowngrade, null, null, null);
			// Instantiate the generated "<Name>_Impl" class by reflection
			Class databaseClass = builder.a;
			String packageName = databaseClass.getPackage().getName();
			String canonicalName = databaseClass.getCanonicalName();
			// Example: for com.obleza.db.RoomDatabaseUtils, the package is "com.obleza.db" and the
			// name becomes "RoomDatabaseUtils_Impl". A nested class Outer.Inner would become
			// "Outer_Inner_Impl".
			String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
					.replace('.', '_') + "_Impl";
			Object implInstance;
			try {
				// Needs a public no-arg constructor on the loaded class. Renaming or moving
				// RoomDatabaseUtils_Impl fails here at run time, not at compile time.
				implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("cannot find implementation for " + databaseClass.getCanonicalName() + ". "
						+ implName + " does not exist");
			} catch (IllegalAccessException e) {
				throw new RuntimeException("Cannot access the constructor" + databaseClass.getCanonicalName());
			} catch (InstantiationException e) {
				throw new RuntimeException("Failed to create an instance of " + databaseClass.getCanonicalName());
			}
			i database = (i) implInstance;
			// Throws ClassCastException if the class found by name is not RoomDatabaseUtils_Impl.
			RoomDatabaseUtils_Impl impl = (RoomDatabaseUtils_Impl) database;
			DatabaseDelegate delegate = new DatabaseDelegate(impl, 4);
			m.w.j openHelper = new m.w.j(configuration, delegate, "febc03e47e522d5267a9d9a1d2cfe9f4",
					"d7cee11e083e0a1948b9f1b64d9f22e8");
			Context configContext = configuration.b;
			String configName = configuration.c;
			if (configContext == null) {
				throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
			}
			m.y.a.c.b helperConfiguration = new m.y.a.c.b(configContext, configName, openHelper);
			m.y.a.c sqliteHelper = configuration.a.a(helperConfiguration);
			database.d = sqliteHelper;
			if (sqliteHelper instanceof m.w.m_2) {
				((m.w.m_2) sqliteHelper).f = configuration;
			}
			// walEnabled stays true only when configuration.g equals the WAL mode.
			if (configuration.g != walMode) {
				walEnabled = false;
			}
			database.d.a(walEnabled);
			database.h = configuration.e;
			database.b = configuration.h;
			Executor configTransactionExecutor = configuration.i;
			database.c_3 = new m.w.o_2(configTransactionExecutor);
			database.f = configuration.f;
			database.g_2 = walEnabled;
			if (configuration.j) {
				m.w.g tracker = database.e_3;
				Context trackerContext = configuration.b;
				String trackerName = configuration.c;
				Executor trackerExecutor = tracker.d.b;
				new h(trackerContext, trackerName, tracker, trackerExecutor);
			}
			return (RoomDatabaseUtils) database;
		}
	}

	/**
	 * volatile so that the unlocked read in getInstance sees a fully built database.
	 */
	public static volatile RoomDatabaseUtils instance;
}
