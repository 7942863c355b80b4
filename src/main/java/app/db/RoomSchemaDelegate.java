package app.db;

import com.obleza.db.RoomDatabaseUtils_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import m.w.j;
import m.w.q.c;
import m.w.q.c.a;
import m.w.q.c.d;
import m.y.a.b;

/**
 * Holds the table DDL for this database and the check that the tables on disk match it. The column
 * lists in a() and b() describe the same tables, so any column, type, nullability, key or index
 * change must be made in both methods.
 */
public class RoomSchemaDelegate extends j.a {
    public final RoomDatabaseUtils_Impl database;

    /**
     * The version is passed straight to the superclass. The database reference is kept in a public
     * final field and is not read by the methods shown here.
     */
    public RoomSchemaDelegate(RoomDatabaseUtils_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void a(b db) {
        // Statements run directly on the wrapped framework SQLiteDatabase
        m.y.a.f.a framework = (m.y.a.f.a) db;
        // Every CREATE uses IF NOT EXISTS, so rerunning a() leaves existing tables and their rows
        // untouched. An existing table with different columns is not altered here; the difference
        // only shows up when b() compares it.
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `history` (`videoId` INTEGER NOT NULL, `data` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `name` TEXT, `pic` TEXT, `sourceUrl` TEXT, PRIMARY KEY(`videoId`))");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`videoId` INTEGER NOT NULL, `data` INTEGER NOT NULL, `name` TEXT, `pic` TEXT, PRIMARY KEY(`videoId`))");
        // `downloadBean` uses the text column `downloadUrl` as its key instead of an integer id.
        // Inserting a second row for the same URL conflicts with the existing one.
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `downloadBean` (`downloadUrl` TEXT NOT NULL, `state` INTEGER NOT NULL, `percentDownloaded` REAL NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `episodeName` TEXT, `videoName` TEXT, `contentLength` INTEGER NOT NULL, `sourceWebUrl` TEXT NOT NULL, `videoId` INTEGER NOT NULL, `albumImage` TEXT, `episodeIndex` INTEGER NOT NULL, `category` INTEGER, `image` TEXT, `playProgress` INTEGER NOT NULL, `dlVersion` INTEGER NOT NULL, `filePath` TEXT, PRIMARY KEY(`downloadUrl`))");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `debLockingMore` (`id` INTEGER NOT NULL, `name` TEXT, `times` INTEGER NOT NULL, `signInTime` INTEGER NOT NULL, `genre_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `VersionEntity` (`type` INTEGER NOT NULL, `version` TEXT, PRIMARY KEY(`type`))");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `videoDetailTable` (`id` INTEGER NOT NULL, `update_progress` TEXT, `director` TEXT, `eps` INTEGER NOT NULL, `lockEps` INTEGER NOT NULL, `description` TEXT, `pic` TEXT, `actor` TEXT, `score` REAL NOT NULL, `subtitle` TEXT, `name` TEXT, `attributes` TEXT, `share_links` TEXT, `type_id` INTEGER NOT NULL, `version` TEXT, `category` INTEGER NOT NULL, `play_info` TEXT, PRIMARY KEY(`id`))");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `AdContent` (`adId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `onceNum` INTEGER NOT NULL, `initNum` INTEGER NOT NULL, `userNum` INTEGER NOT NULL, `adRule` INTEGER NOT NULL, `countdown` INTEGER NOT NULL, `isSettingUserNum` INTEGER NOT NULL, `adInfo` TEXT, PRIMARY KEY(`adId`))");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `VideoVersionEntity` (`videoId` INTEGER NOT NULL, `version` TEXT, PRIMARY KEY(`videoId`))");
        // AUTOINCREMENT keeps SQLite from reusing the `_id` of a deleted row for a new one.
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `login` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `photoUrl` TEXT, `thirdLoginType` INTEGER NOT NULL, `unlockDays` INTEGER NOT NULL, `daysNeeded` INTEGER NOT NULL, `signIn` INTEGER NOT NULL, `token` TEXT, `checkInTime` INTEGER NOT NULL, `uid` TEXT, `email` TEXT, `phoneNumber` TEXT)");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `homeTab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `aoe` TEXT, `genres` TEXT)");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `recommendTab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datas` TEXT, `refreshs` TEXT, `carousel` TEXT, `notice` TEXT)");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `videoRecommend` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `genreId` INTEGER NOT NULL, `data` TEXT)");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `unlockMore` (`_id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`_id`))");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `hotSearchTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT)");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS `searchKeywords` (`timestamp` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keywords` TEXT)");
        framework.a.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_searchKeywords_keywords` ON `searchKeywords` (`keywords`)");
        framework.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row for that
        // id. Running a() again overwrites the stored hash rather than adding a row. The literal
        // is written as is, whether or not the CREATE statements above have changed.
        framework.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'febc03e47e522d5267a9d9a1d2cfe9f4')");
    }

    /**
     * Checks the 15 application tables in a fixed order. For each one it builds the expected
     * columns, foreign keys and indices, reads the live description with c.a(db, name), and
     * compares the two. It returns at the first table that differs, so tables later in the order
     * are not checked in that call. room_master_table is not checked here.
     */
    @Override
    public j.b b(b db) {
        // Each map is sized to the table's column count, here 7, and holds one entry per column of
        // the matching CREATE in a(). In every entry the boolean is true exactly where the column
        // is NOT NULL, and the fourth value is 1 only for the primary-key column.
        final HashMap<String, a> _columnsHistoryVideoEntity = new HashMap<>(7);
        _columnsHistoryVideoEntity.put("videoId", new a("videoId", "INTEGER", true, 1, null, 1));
        _columnsHistoryVideoEntity.put("data", new a("data", "INTEGER", true, 0, null, 1));
        _columnsHistoryVideoEntity.put("progress", new a("progress", "INTEGER", true, 0, null, 1));
        _columnsHistoryVideoEntity.put("episode", new a("episode", "INTEGER", true, 0, null, 1));
        _columnsHistoryVideoEntity.put("name", new a("name", "TEXT", false, 0, null, 1));
        _columnsHistoryVideoEntity.put("pic", new a("pic", "TEXT", false, 0, null, 1));
        _columnsHistoryVideoEntity.put("sourceUrl", new a("sourceUrl", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysHistoryVideoEntity = new HashSet<>(0);
        final HashSet<d> _indicesHistoryVideoEntity = new HashSet<>(0);
        final c _infoHistoryVideoEntity = new c("history", _columnsHistoryVideoEntity, _foreignKeysHistoryVideoEntity, _indicesHistoryVideoEntity);
        final c _existingHistoryVideoEntity = c.a(db, "history");
        // On a mismatch the message names the table and the entity class, then prints both
        // descriptions. This shows which columns differ between the expected and the found schema.
        if (!_infoHistoryVideoEntity.equals(_existingHistoryVideoEntity)) {
            return new j.b(false, "history(com.obleza.db.entity.HistoryVideoEntity).\n"
                    + " Expected:\n" + _infoHistoryVideoEntity + "\n"
                    + " Found:\n" + _existingHistoryVideoEntity);
        }
        final HashMap<String, a> _columnsFavoriteEntity = new HashMap<>(4);
        _columnsFavoriteEntity.put("videoId", new a("videoId", "INTEGER", true, 1, null, 1));
        _columnsFavoriteEntity.put("data", new a("data", "INTEGER", true, 0, null, 1));
        _columnsFavoriteEntity.put("name", new a("name", "TEXT", false, 0, null, 1));
        _columnsFavoriteEntity.put("pic", new a("pic", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysFavoriteEntity = new HashSet<>(0);
        final HashSet<d> _indicesFavoriteEntity = new HashSet<>(0);
        final c _infoFavoriteEntity = new c("favorite", _columnsFavoriteEntity, _foreignKeysFavoriteEntity, _indicesFavoriteEntity);
        final c _existingFavoriteEntity = c.a(db, "favorite");
        if (!_infoFavoriteEntity.equals(_existingFavoriteEntity)) {
            return new j.b(false, "favorite(com.obleza.db.entity.FavoriteEntity).\n"
                    + " Expected:\n" + _infoFavoriteEntity + "\n"
                    + " Found:\n" + _existingFavoriteEntity);
        }
        // 16 entries, one for each column of `downloadBean`. `downloadUrl` is the text primary
        // key, so each URL can hold only one row. `category` is the one nullable INTEGER here,
        // matching the missing NOT NULL on it in a().
        final HashMap<String, a> _columnsDownloadEntity = new HashMap<>(16);
        _columnsDownloadEntity.put("downloadUrl", new a("downloadUrl", "TEXT", true, 1, null, 1));
        _columnsDownloadEntity.put("state", new a("state", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("percentDownloaded", new a("percentDownloaded", "REAL", true, 0, null, 1));
        _columnsDownloadEntity.put("bytesDownloaded", new a("bytesDownloaded", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("episodeName", new a("episodeName", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("videoName", new a("videoName", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("contentLength", new a("contentLength", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("sourceWebUrl", new a("sourceWebUrl", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("videoId", new a("videoId", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("albumImage", new a("albumImage", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("episodeIndex", new a("episodeIndex", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("category", new a("category", "INTEGER", false, 0, null, 1));
        _columnsDownloadEntity.put("image", new a("image", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("playProgress", new a("playProgress", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("dlVersion", new a("dlVersion", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("filePath", new a("filePath", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysDownloadEntity = new HashSet<>(0);
        final HashSet<d> _indicesDownloadEntity = new HashSet<>(0);
        final c _infoDownloadEntity = new c("downloadBean", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        final c _existingDownloadEntity = c.a(db, "downloadBean");
        if (!_infoDownloadEntity.equals(_existingDownloadEntity)) {
            return new j.b(false, "downloadBean(com.obleza.db.entity.DownloadEntity).\n"
                    + " Expected:\n" + _infoDownloadEntity + "\n"
                    + " Found:\n" + _existingDownloadEntity);
        }
        final HashMap<String, a> _columnsDebLockingMoreEntity = new HashMap<>(5);
        _columnsDebLockingMoreEntity.put("id", new a("id", "INTEGER", true, 1, null, 1));
        _columnsDebLockingMoreEntity.put("name", new a("name", "TEXT", false, 0, null, 1));
        _columnsDebLockingMoreEntity.put("times", new a("times", "INTEGER", true, 0, null, 1));
        _columnsDebLockingMoreEntity.put("signInTime", new a("signInTime", "INTEGER", true, 0, null, 1));
        _columnsDebLockingMoreEntity.put("genre_id", new a("genre_id", "INTEGER", true, 0, null, 1));
        final HashSet<c.b> _foreignKeysDebLockingMoreEntity = new HashSet<>(0);
        final HashSet<d> _indicesDebLockingMoreEntity = new HashSet<>(0);
        final c _infoDebLockingMoreEntity = new c("debLockingMore", _columnsDebLockingMoreEntity, _foreignKeysDebLockingMoreEntity, _indicesDebLockingMoreEntity);
        final c _existingDebLockingMoreEntity = c.a(db, "debLockingMore");
        if (!_infoDebLockingMoreEntity.equals(_existingDebLockingMoreEntity)) {
            return new j.b(false, "debLockingMore(com.obleza.db.entity.DebLockingMoreEntity).\n"
                    + " Expected:\n" + _infoDebLockingMoreEntity + "\n"
                    + " Found:\n" + _existingDebLockingMoreEntity);
        }
        final HashMap<String, a> _columnsVersionEntity = new HashMap<>(2);
        _columnsVersionEntity.put("type", new a("type", "INTEGER", true, 1, null, 1));
        _columnsVersionEntity.put("version", new a("version", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysVersionEntity = new HashSet<>(0);
        final HashSet<d> _indicesVersionEntity = new HashSet<>(0);
        final c _infoVersionEntity = new c("VersionEntity", _columnsVersionEntity, _foreignKeysVersionEntity, _indicesVersionEntity);
        final c _existingVersionEntity = c.a(db, "VersionEntity");
        if (!_infoVersionEntity.equals(_existingVersionEntity)) {
            return new j.b(false, "VersionEntity(com.obleza.db.entity.VersionEntity).\n"
                    + " Expected:\n" + _infoVersionEntity + "\n"
                    + " Found:\n" + _existingVersionEntity);
        }
        // 17 columns. `category` is NOT NULL in this table, while the column of the same name in
        // `downloadBean` is nullable; each check follows its own CREATE statement.
        final HashMap<String, a> _columnsVideoDetailModel = new HashMap<>(17);
        _columnsVideoDetailModel.put("id", new a("id", "INTEGER", true, 1, null, 1));
        _columnsVideoDetailModel.put("update_progress", new a("update_progress", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("director", new a("director", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("eps", new a("eps", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailModel.put("lockEps", new a("lockEps", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailModel.put("description", new a("description", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("pic", new a("pic", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("actor", new a("actor", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("score", new a("score", "REAL", true, 0, null, 1));
        _columnsVideoDetailModel.put("subtitle", new a("subtitle", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("name", new a("name", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("attributes", new a("attributes", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("share_links", new a("share_links", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("type_id", new a("type_id", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailModel.put("version", new a("version", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("category", new a("category", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailModel.put("play_info", new a("play_info", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysVideoDetailModel = new HashSet<>(0);
        final HashSet<d> _indicesVideoDetailModel = new HashSet<>(0);
        final c _infoVideoDetailModel = new c("videoDetailTable", _columnsVideoDetailModel, _foreignKeysVideoDetailModel, _indicesVideoDetailModel);
        final c _existingVideoDetailModel = c.a(db, "videoDetailTable");
        if (!_infoVideoDetailModel.equals(_existingVideoDetailModel)) {
            return new j.b(false, "videoDetailTable(com.obleza.db.entity.VideoDetailModel).\n"
                    + " Expected:\n" + _infoVideoDetailModel + "\n"
                    + " Found:\n" + _existingVideoDetailModel);
        }
        final HashMap<String, a> _columnsAdContent = new HashMap<>(9);
        _columnsAdContent.put("adId", new a("adId", "INTEGER", true, 1, null, 1));
        _columnsAdContent.put("adType", new a("adType", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("onceNum", new a("onceNum", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("initNum", new a("initNum", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("userNum", new a("userNum", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("adRule", new a("adRule", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("countdown", new a("countdown", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("isSettingUserNum", new a("isSettingUserNum", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("adInfo", new a("adInfo", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysAdContent = new HashSet<>(0);
        final HashSet<d> _indicesAdContent = new HashSet<>(0);
        final c _infoAdContent = new c("AdContent", _columnsAdContent, _foreignKeysAdContent, _indicesAdContent);
        final c _existingAdContent = c.a(db, "AdContent");
        if (!_infoAdContent.equals(_existingAdContent)) {
            return new j.b(false, "AdContent(com.obleza.db.entity.AdContent).\n"
                    + " Expected:\n" + _infoAdContent + "\n"
                    + " Found:\n" + _existingAdContent);
        }
        final HashMap<String, a> _columnsVideoVersionEntity = new HashMap<>(2);
        _columnsVideoVersionEntity.put("videoId", new a("videoId", "INTEGER", true, 1, null, 1));
        _columnsVideoVersionEntity.put("version", new a("version", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysVideoVersionEntity = new HashSet<>(0);
        final HashSet<d> _indicesVideoVersionEntity = new HashSet<>(0);
        final c _infoVideoVersionEntity = new c("VideoVersionEntity", _columnsVideoVersionEntity, _foreignKeysVideoVersionEntity, _indicesVideoVersionEntity);
        final c _existingVideoVersionEntity = c.a(db, "VideoVersionEntity");
        if (!_infoVideoVersionEntity.equals(_existingVideoVersionEntity)) {
            return new j.b(false, "VideoVersionEntity(com.obleza.db.entity.VideoVersionEntity).\n"
                    + " Expected:\n" + _infoVideoVersionEntity + "\n"
                    + " Found:\n" + _existingVideoVersionEntity);
        }
        // 12 columns. `_id` is declared AUTOINCREMENT NOT NULL in a(), so it is recorded as a
        // non-null primary key.
        final HashMap<String, a> _columnsLoginEntity = new HashMap<>(12);
        _columnsLoginEntity.put("_id", new a("_id", "INTEGER", true, 1, null, 1));
        _columnsLoginEntity.put("displayName", new a("displayName", "TEXT", false, 0, null, 1));
        _columnsLoginEntity.put("photoUrl", new a("photoUrl", "TEXT", false, 0, null, 1));
        _columnsLoginEntity.put("thirdLoginType", new a("thirdLoginType", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("unlockDays", new a("unlockDays", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("daysNeeded", new a("daysNeeded", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("signIn", new a("signIn", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("token", new a("token", "TEXT", false, 0, null, 1));
        _columnsLoginEntity.put("checkInTime", new a("checkInTime", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("uid", new a("uid", "TEXT", false, 0, null, 1));
        _columnsLoginEntity.put("email", new a("email", "TEXT", false, 0, null, 1));
        _columnsLoginEntity.put("phoneNumber", new a("phoneNumber", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysLoginEntity = new HashSet<>(0);
        final HashSet<d> _indicesLoginEntity = new HashSet<>(0);
        final c _infoLoginEntity = new c("login", _columnsLoginEntity, _foreignKeysLoginEntity, _indicesLoginEntity);
        final c _existingLoginEntity = c.a(db, "login");
        if (!_infoLoginEntity.equals(_existingLoginEntity)) {
            return new j.b(false, "login(com.obleza.db.entity.LoginEntity).\n"
                    + " Expected:\n" + _infoLoginEntity + "\n"
                    + " Found:\n" + _existingLoginEntity);
        }
        final HashMap<String, a> _columnsHomeModel = new HashMap<>(3);
        // The boolean is false only here among the key columns, matching the missing NOT NULL on
        // `homeTab._id` in a(). Adding NOT NULL to the CREATE statement without changing this
        // value, or the reverse, makes the check for this table fail.
        _columnsHomeModel.put("_id", new a("_id", "INTEGER", false, 1, null, 1));
        _columnsHomeModel.put("aoe", new a("aoe", "TEXT", false, 0, null, 1));
        _columnsHomeModel.put("genres", new a("genres", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysHomeModel = new HashSet<>(0);
        final HashSet<d> _indicesHomeModel = new HashSet<>(0);
        final c _infoHomeModel = new c("homeTab", _columnsHomeModel, _foreignKeysHomeModel, _indicesHomeModel);
        final c _existingHomeModel = c.a(db, "homeTab");
        if (!_infoHomeModel.equals(_existingHomeModel)) {
            return new j.b(false, "homeTab(com.obleza.db.entity.HomeModel).\n"
                    + " Expected:\n" + _infoHomeModel + "\n"
                    + " Found:\n" + _existingHomeModel);
        }
        final HashMap<String, a> _columnsHomeTabAdapterModel = new HashMap<>(5);
        _columnsHomeTabAdapterModel.put("_id", new a("_id", "INTEGER", true, 1, null, 1));
        _columnsHomeTabAdapterModel.put("datas", new a("datas", "TEXT", false, 0, null, 1));
        _columnsHomeTabAdapterModel.put("refreshs", new a("refreshs", "TEXT", false, 0, null, 1));
        _columnsHomeTabAdapterModel.put("carousel", new a("carousel", "TEXT", false, 0, null, 1));
        _columnsHomeTabAdapterModel.put("notice", new a("notice", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysHomeTabAdapterModel = new HashSet<>(0);
        final HashSet<d> _indicesHomeTabAdapterModel = new HashSet<>(0);
        final c _infoHomeTabAdapterModel = new c("recommendTab", _columnsHomeTabAdapterModel, _foreignKeysHomeTabAdapterModel, _indicesHomeTabAdapterModel);
        final c _existingHomeTabAdapterModel = c.a(db, "recommendTab");
        if (!_infoHomeTabAdapterModel.equals(_existingHomeTabAdapterModel)) {
            return new j.b(false, "recommendTab(com.obleza.db.entity.HomeTabAdapterModel).\n"
                    + " Expected:\n" + _infoHomeTabAdapterModel + "\n"
                    + " Found:\n" + _existingHomeTabAdapterModel);
        }
        final HashMap<String, a> _columnsVideoRecommendModel = new HashMap<>(3);
        _columnsVideoRecommendModel.put("_id", new a("_id", "INTEGER", true, 1, null, 1));
        _columnsVideoRecommendModel.put("genreId", new a("genreId", "INTEGER", true, 0, null, 1));
        _columnsVideoRecommendModel.put("data", new a("data", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysVideoRecommendModel = new HashSet<>(0);
        final HashSet<d> _indicesVideoRecommendModel = new HashSet<>(0);
        final c _infoVideoRecommendModel = new c("videoRecommend", _columnsVideoRecommendModel, _foreignKeysVideoRecommendModel, _indicesVideoRecommendModel);
        final c _existingVideoRecommendModel = c.a(db, "videoRecommend");
        if (!_infoVideoRecommendModel.equals(_existingVideoRecommendModel)) {
            return new j.b(false, "videoRecommend(com.obleza.db.entity.VideoRecommendModel).\n"
                    + " Expected:\n" + _infoVideoRecommendModel + "\n"
                    + " Found:\n" + _existingVideoRecommendModel);
        }
        final HashMap<String, a> _columnsUnlockMoreModel = new HashMap<>(2);
        _columnsUnlockMoreModel.put("_id", new a("_id", "INTEGER", true, 1, null, 1));
        _columnsUnlockMoreModel.put("data", new a("data", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysUnlockMoreModel = new HashSet<>(0);
        final HashSet<d> _indicesUnlockMoreModel = new HashSet<>(0);
        final c _infoUnlockMoreModel = new c("unlockMore", _columnsUnlockMoreModel, _foreignKeysUnlockMoreModel, _indicesUnlockMoreModel);
        final c _existingUnlockMoreModel = c.a(db, "unlockMore");
        if (!_infoUnlockMoreModel.equals(_existingUnlockMoreModel)) {
            return new j.b(false, "unlockMore(com.obleza.db.entity.UnlockMoreModel).\n"
                    + " Expected:\n" + _infoUnlockMoreModel + "\n"
                    + " Found:\n" + _existingUnlockMoreModel);
        }
        final HashMap<String, a> _columnsHotSearchModel = new HashMap<>(2);
        _columnsHotSearchModel.put("_id", new a("_id", "INTEGER", true, 1, null, 1));
        _columnsHotSearchModel.put("data", new a("data", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysHotSearchModel = new HashSet<>(0);
        final HashSet<d> _indicesHotSearchModel = new HashSet<>(0);
        final c _infoHotSearchModel = new c("hotSearchTable", _columnsHotSearchModel, _foreignKeysHotSearchModel, _indicesHotSearchModel);
        final c _existingHotSearchModel = c.a(db, "hotSearchTable");
        if (!_infoHotSearchModel.equals(_existingHotSearchModel)) {
            return new j.b(false, "hotSearchTable(com.obleza.db.entity.HotSearchModel).\n"
                    + " Expected:\n" + _infoHotSearchModel + "\n"
                    + " Found:\n" + _existingHotSearchModel);
        }
        // `timestamp` is an AUTOINCREMENT integer key despite its name. A null inserted there gets
        // a generated value, while an explicit value is stored as given.
        final HashMap<String, a> _columnsSearchKeywords = new HashMap<>(2);
        _columnsSearchKeywords.put("timestamp", new a("timestamp", "INTEGER", true, 1, null, 1));
        _columnsSearchKeywords.put("keywords", new a("keywords", "TEXT", false, 0, null, 1));
        final HashSet<c.b> _foreignKeysSearchKeywords = new HashSet<>(0);
        final HashSet<d> _indicesSearchKeywords = new HashSet<>(1);
        // This entry mirrors the unique index created in a(); it is the only table here whose
        // index set is not empty. Renaming the index or its column on one side only makes the two
        // descriptions differ.
        _indicesSearchKeywords.add(new d("index_searchKeywords_keywords", true, Arrays.asList("keywords")));
        final c _infoSearchKeywords = new c("searchKeywords", _columnsSearchKeywords, _foreignKeysSearchKeywords, _indicesSearchKeywords);
        final c _existingSearchKeywords = c.a(db, "searchKeywords");
        if (!_infoSearchKeywords.equals(_existingSearchKeywords)) {
            return new j.b(false, "searchKeywords(com.obleza.db.entity.SearchKeywords).\n"
                    + " Expected:\n" + _infoSearchKeywords + "\n"
                    + " Found:\n" + _existingSearchKeywords);
        }
        // Reached only when all 15 tables match their expected descriptions. The null takes the
        // place of the mismatch message used in the failure case.
        return new j.b(true, null);
    }
}
