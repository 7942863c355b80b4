/*
 * Opens the app's Room database through RoomDatabaseUtils and checks three things: schema version
 * 4 on a fresh install, the migration of a hand-built version 1 file, and rows written and read
 * through several DAOs. getInstance reuses the static instance, so tearDown closes it and sets it
 * to null. Without that, the next test would get the already open database instead of opening its
 * own file. The migration test writes its version 1 file before its first getInstance call, so the
 * upgrade runs on that file.
 */
package com.obleza.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.AdInfo;
import com.obleza.db.entity.DownloadEntity;
import com.obleza.db.entity.Genre;
import com.obleza.db.entity.HomeModel;
import com.obleza.db.entity.LoginEntity;
import com.obleza.tv.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.db.dao.AdDaoImpl;
import app.db.dao.HomeTabDaoImpl;
import app.db.dao.LoginDaoImpl;
import app.db.dao.ReadDao;

public class RoomDatabaseTest extends AppTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (RoomDatabaseUtils.instance != null) {
            RoomDatabaseUtils.instance.close();
        }
        RoomDatabaseUtils.instance = null;
    }

    /**
     * Lists every table name in sqlite_master, including SQLite's and Room's own bookkeeping
     * tables. That is why callers check containsAll rather than equality.
     */
    private static Set<String> tables(SupportSQLiteDatabase db) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type='table'")) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    @Test
    public void newInstallCreatesEveryV4Table() {
        // Asking for the writable database is what opens or creates it, so the version and tables
        // are read only after this call.
        SupportSQLiteDatabase db = RoomDatabaseUtils.getInstance().getOpenHelper().getWritableDatabase();
        assertEquals(4, db.getVersion());
        // These are the fifteen tables expected in the version 4 schema.
        assertTrue(tables(db).containsAll(Arrays.asList("history", "favorite", "downloadBean", "debLockingMore",
                "VersionEntity", "videoDetailTable", "AdContent", "VideoVersionEntity", "login", "homeTab", "recommendTab",
                "videoRecommend", "unlockMore", "hotSearchTable", "searchKeywords")));
    }

    @Test
    public void version1DatabaseMigratesToV4KeepingItsRows() {
        // The file is named RoomApp.db, which must be the name RoomDatabaseUtils opens for the
        // migration to find these tables.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("RoomApp.db"), null);
        // The nine version 1 tables are written with full column definitions, because Room
        // compares the migrated schema against the one it expects.
        v1.execSQL("CREATE TABLE `history` (`videoId` INTEGER NOT NULL, `data` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `name` TEXT, `pic` TEXT, `sourceUrl` TEXT, PRIMARY KEY(`videoId`))");
        v1.execSQL("CREATE TABLE `favorite` (`videoId` INTEGER NOT NULL, `data` INTEGER NOT NULL, `name` TEXT, `pic` TEXT, PRIMARY KEY(`videoId`))");
        v1.execSQL("CREATE TABLE `downloadBean` (`downloadUrl` TEXT NOT NULL, `state` INTEGER NOT NULL, `percentDownloaded` REAL NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `episodeName` TEXT, `videoName` TEXT, `contentLength` INTEGER NOT NULL, `sourceWebUrl` TEXT NOT NULL, `videoId` INTEGER NOT NULL, `albumImage` TEXT, `episodeIndex` INTEGER NOT NULL, `category` INTEGER, `image` TEXT, `playProgress` INTEGER NOT NULL, `dlVersion` INTEGER NOT NULL, `filePath` TEXT, PRIMARY KEY(`downloadUrl`))");
        v1.execSQL("CREATE TABLE `debLockingMore` (`id` INTEGER NOT NULL, `name` TEXT, `times` INTEGER NOT NULL, `signInTime` INTEGER NOT NULL, `genre_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v1.execSQL("CREATE TABLE `VersionEntity` (`type` INTEGER NOT NULL, `version` TEXT, PRIMARY KEY(`type`))");
        v1.execSQL("CREATE TABLE `videoDetailTable` (`id` INTEGER NOT NULL, `update_progress` TEXT, `director` TEXT, `eps` INTEGER NOT NULL, `description` TEXT, `pic` TEXT, `actor` TEXT, `score` REAL NOT NULL, `subtitle` TEXT, `name` TEXT, `attributes` TEXT, `share_links` TEXT, `type_id` INTEGER NOT NULL, `version` TEXT, `category` INTEGER NOT NULL, `play_info` TEXT, PRIMARY KEY(`id`))");
        v1.execSQL("CREATE TABLE `AdContent` (`adId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `onceNum` INTEGER NOT NULL, `initNum` INTEGER NOT NULL, `userNum` INTEGER NOT NULL, `adRule` INTEGER NOT NULL, `countdown` INTEGER NOT NULL, `isSettingUserNum` INTEGER NOT NULL, `adInfo` TEXT, PRIMARY KEY(`adId`))");
        v1.execSQL("CREATE TABLE `VideoVersionEntity` (`videoId` INTEGER NOT NULL, `version` TEXT, PRIMARY KEY(`videoId`))");
        v1.execSQL("CREATE TABLE `searchKeywords` (`timestamp` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keywords` TEXT)");
        // The unique index on keywords is part of the version 1 schema too.
        v1.execSQL("CREATE UNIQUE INDEX `index_searchKeywords_keywords` ON `searchKeywords` (`keywords`)");
        // One history row, one detail row and one version row give the migration data whose
        // survival is checked afterwards.
        v1.execSQL("INSERT INTO history VALUES (7, 100, 30, 2, 'Seven', 'p.png', 'u')");
        // The version 1 detail table has no lockEps column. After migration this row reads lockEps
        // 0 and keeps its name.
        v1.execSQL("INSERT INTO videoDetailTable (id, eps, score, type_id, category, name) VALUES (7, 12, 8.5, 1, 2, 'Seven')");
        v1.execSQL("INSERT INTO VersionEntity VALUES (1000400001, '5')");
        // Setting the database's user version to 1 is what makes Room run its migrations up to 4
        // when it opens the file.
        v1.setVersion(1);
        // The handle is closed so that RoomDatabaseUtils opens the file on its own.
        v1.close();

        RoomDatabaseUtils database = RoomDatabaseUtils.getInstance();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        assertEquals(4, db.getVersion());
        // The six tables absent from version 1 must exist after the migration.
        assertTrue(tables(db).containsAll(Arrays.asList("login", "homeTab", "recommendTab", "videoRecommend", "unlockMore", "hotSearchTable")));
        assertEquals(7, database.getHistoryDao().findByVideoId(7).videoId);
        assertEquals(0, database.getVideoDetailDao().getVideoDetail(7).lockEps);
        assertEquals("Seven", database.getVideoDetailDao().getVideoDetail(7).name);
        // The VersionEntity row is read with raw SQL and must still hold its text version "5".
        try (Cursor c = db.query("SELECT version FROM VersionEntity WHERE type=1000400001")) {
            assertTrue(c.moveToFirst());
            assertEquals("5", c.getString(0));
        }
    }

    @Test
    public void daosRoundTripTheirRows() {
        RoomDatabaseUtils database = RoomDatabaseUtils.getInstance();

        // downloads: queued, updated, listed by state and by source, summed while unfinished
        ReadDao downloads = database.getReadDao();
        DownloadEntity entity = new DownloadEntity();
        entity.setDownloadUrl("http://host/a.mp4");
        entity.setSourceWebUrl("vimeo");
        entity.setVideoId(7);
        entity.setContentLength(500);
        // The row is keyed by downloadUrl, which is what getByDownloadUrl looks up at the end.
        downloads.insert(entity);
        // At state 3 the row is found by a query for states 2 and 3 and by its source and video
        // id, and its contentLength of 500 is the whole unfinished total.
        entity.setState(3);
        downloads.update(entity);
        assertEquals(1, downloads.getEntitiesByStates(2, 3).size());
        assertEquals(1, downloads.queryListByWebUrl("vimeo", 7).size());
        assertEquals(Long.valueOf(500), downloads.getTotalUnfinishedSize());
        // At state 4 the row counts as completed for video 7 and drops out of the unfinished list.
        entity.setState(4);
        downloads.update(entity);
        assertEquals(1, downloads.getCompletedByVideoId(7).size());
        assertTrue(downloads.getUnfinishedDownloads().isEmpty());
        // After delete, looking up the same URL returns null.
        downloads.delete(entity);
        assertNull(downloads.getByDownloadUrl("http://host/a.mp4"));

        // ads: the adInfo list comes back from its JSON column
        AdContent ad = new AdContent();
        // adInfo is a list held in one JSON column, so reading back ad_position shows it is
        // written and parsed back intact. The row goes in through the insertionAdapter field of
        // AdDaoImpl, which the cast reaches.
        ad.adId = 1100000001L;
        ad.adInfo = new ArrayList<>();
        AdInfo info = new AdInfo();
        info.ad_position = "banner";
        ad.adInfo.add(info);
        ((AdDaoImpl) database.getAdDao()).insertionAdapter.insert(ad);
        assertEquals("banner", database.getAdDao().getAdContent(1100000001L).adInfo.get(0).ad_position);

        // home genres, read back through GenreListType
        ArrayList<Genre> genres = new ArrayList<>();
        genres.add(new Genre("Drama", 3, 30));
        ((HomeTabDaoImpl) database.getHomeTabDao()).insertionAdapter.insert(new HomeModel(null, "aoe", genres));
        assertEquals("Drama", database.getHomeTabDao().findHome().getGenres().get(0).getName());

        // login: stored, found, cleared
        LoginEntity login = new LoginEntity();
        // Only uid is set. findLogin returns it, and clear empties the table, so findLogin then
        // yields null.
        login.uid = "u1";
        ((LoginDaoImpl) database.getLoginDao()).insertionAdapter.insert(login);
        assertEquals("u1", database.getLoginDao().findLogin().uid);
        database.getLoginDao().clear();
        assertNull(database.getLoginDao().findLogin());
    }
}
