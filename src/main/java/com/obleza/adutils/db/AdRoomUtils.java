/*
 * Declares the Room database that stores AdContent2 rows at schema version 2, and hands out one
 * shared process-wide instance through Companion.getInstance. The first call builds the "Ads.db"
 * file from AppHolder.appContext, so that context must already be set by then. Later calls return
 * the cached object, and adDao gives the data-access object for its table.
 */
package com.obleza.adutils.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import adlib.common.core.AppHolder;
import adlib.common.core.db.AdDao;
import adlib.common.core.db.AdMigration1To2;
import adlib.common.core.db.bean.AdContent2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 *     desc   : 数据库
 * </pre>
 */
@Database(entities = {AdContent2.class}, version = 2)
public abstract class AdRoomUtils extends RoomDatabase {

    // Written only inside the Companion lock but read outside it; volatile makes a fully built
    // database visible to another thread's unlocked null check.
    public static volatile AdRoomUtils instance;
    public static final Companion Companion = new Companion(null);

    public abstract AdDao adDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking: the outer check skips the lock once the database exists, and the
         * inner check stops two threads that raced past the first one from each building a
         * database.
         */
        public final AdRoomUtils getInstance() {
            if (instance == null) {
                AdRoomUtils adRoomUtils;
                synchronized (this) {
                    adRoomUtils = instance;
                    if (adRoomUtils == null) {
                        Context context = AppHolder.appContext;
                        Context applicationContext = context.getApplicationContext();
                        // allowMainThreadQueries lets DAO calls run on the UI thread.
                        // AdMigration1To2 upgrades an existing version-1 file, and a file whose
                        // version is higher than 2 is wiped and recreated instead of failing to
                        // open.
                        RoomDatabase build = Room.databaseBuilder(applicationContext, AdRoomUtils.class, "Ads.db")
                                .allowMainThreadQueries()
                                .addMigrations(new AdMigration1To2())
                                .fallbackToDestructiveMigrationOnDowngrade()
                                .build();
                        adRoomUtils = (AdRoomUtils) build;
                        instance = adRoomUtils;
                    }
                }
                instance = adRoomUtils;
            }
            AdRoomUtils adRoomUtils2 = instance;
            Intrinsics.checkNotNull(adRoomUtils2);
            return adRoomUtils2;
        }
    }
}
