/*
 * Implements the AdRoomUtils database on top of Room's open-helper machinery. createOpenHelper
 * wraps an OpenHelperDelegate in a RoomOpenHelper, which calls back into the delegate to create,
 * drop, validate and open the single adContent table. RoomOpenHelper compares the hashes passed to
 * it with the one stored in room_master_table to judge whether the file on disk matches this
 * schema. adDao lazily builds one AdDaoImpl per database object, and clearAllTables empties the
 * table inside a transaction.
 */
package com.obleza.adutils.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import adlib.common.core.db.AdDao;
import adlib.common.core.db.AdDaoImpl;

public final class AdRoomUtils_Impl extends AdRoomUtils {

    public static final int ZERO = 0;

    /**
     * Stays null until the first adDao call; volatile so that the unlocked fast-path read sees a
     * fully constructed object.
     */
    public volatile AdDao dao;

    /**
     * Receives Room's create, open, validate and drop callbacks for the database file; the
     * constructor hands version 2 to the base class whatever argument it gets.
     */
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int i) {
            super(2);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            // These columns must agree exactly with the expected TableInfo in onValidateSchema, or
            // every open fails validation; adId is the primary key, and adInfo is the only
            // nullable column.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `adContent` (`adId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `adRule` INTEGER NOT NULL, `countDown` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `adInfo` TEXT, `plan` INTEGER NOT NULL, PRIMARY KEY(`adId`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash in the fixed row 42 so that a later open can compare it
            // with the hash given to RoomOpenHelper; INSERT OR REPLACE keeps that row single.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a0d1cd03b4999dc46f45f8931d2e705')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Dropping the table discards every stored ad row. Each registered callback is then
            // told through onDestructiveMigration, and mCallbacks may be null when none were
            // added, hence the check.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `adContent`");
            int i = AdRoomUtils_Impl.ZERO;
            List<RoomDatabase.Callback> list = AdRoomUtils_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    AdRoomUtils_Impl.this.mCallbacks.get(i2).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
            int i = AdRoomUtils_Impl.ZERO;
            List<RoomDatabase.Callback> list = AdRoomUtils_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    AdRoomUtils_Impl.this.mCallbacks.get(i2).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
            int i = AdRoomUtils_Impl.ZERO;
            // The open handle is saved and invalidation tracking is started before user callbacks
            // run, so those callbacks already see a usable database.
            AdRoomUtils_Impl.this.mDatabase = supportSQLiteDatabase;
            AdRoomUtils_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            List<RoomDatabase.Callback> list = AdRoomUtils_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    AdRoomUtils_Impl.this.mCallbacks.get(i2).onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Expected column shape: name, SQL type, not-null flag, primary-key position (1 only
            // for adId, 0 for the rest), and no default value.
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
            hashMap.put("adId", new TableInfo.Column("adId", "INTEGER", true, 1, null, 1));
            hashMap.put("adType", new TableInfo.Column("adType", "INTEGER", true, 0, null, 1));
            hashMap.put("adRule", new TableInfo.Column("adRule", "INTEGER", true, 0, null, 1));
            hashMap.put("countDown", new TableInfo.Column("countDown", "INTEGER", true, 0, null, 1));
            hashMap.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
            hashMap.put("adInfo", new TableInfo.Column("adInfo", "TEXT", false, 0, null, 1));
            hashMap.put("plan", new TableInfo.Column("plan", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            TableInfo tableInfo = new TableInfo("adContent", hashMap, foreignKeys, new HashSet<TableInfo.Index>(0));
            // Reads the live table layout from SQLite. Any difference in columns, types,
            // nullability or keys gives an invalid result carrying the Expected/Found text, and
            // the open then fails.
            TableInfo read = TableInfo.read(supportSQLiteDatabase, "adContent");
            if (!tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(false, "adContent(com.obleza.adutils.db.bean.AdContent).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        }
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects calls on the main thread unless the builder allowed main-thread queries, which
        // AdRoomUtils.getInstance does.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `adContent`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even if the DELETE throws, so the transaction is always
            // ended. A full WAL checkpoint then writes the change into the main file, and VACUUM
            // shrinks the file only when no outer transaction is still open, because SQLite
            // refuses VACUUM inside a transaction.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only adContent is tracked, with no shadow tables or views, so observers are notified
        // when that one table changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "adContent");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash is the one createAllTables stores in room_master_table; the second is the
        // older-format hash that RoomOpenHelper also accepts as a match.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(2), "1a0d1cd03b4999dc46f45f8931d2e705", "75a1882830e87ca822ac35e44d6c93e7");
        Context context = databaseConfiguration.context;
        // Opens the named file through whatever SQLite helper factory the builder configured, with
        // the RoomOpenHelper as the callback that drives create, upgrade and open.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override // com.obleza.adutils.db.AdRoomUtils
    public AdDao adDao() {
        AdDao adDao;
        // Unlocked fast path. The locked recheck makes sure that concurrent first calls end up
        // sharing one AdDaoImpl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new AdDaoImpl(this);
            }
            adDao = this.dao;
        }
        return adDao;
    }
}
