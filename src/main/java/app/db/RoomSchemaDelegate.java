/*
 * Defines the schema of the app's SQLite database as a Room open-helper delegate and checks an
 * opened database against that schema. createAllTables() issues CREATE statements for 15 tables
 * and one unique index, then writes an identity hash into room_master_table. onValidateSchema()
 * rebuilds the same tables as TableInfo descriptions and compares each one with what
 * TableInfo.read finds on disk. dropAllTables() removes the tables named by a static list on
 * RoomDatabaseUtils_Impl. onCreate() and onOpen() forward to callbacks taken from the held
 * database object, and onOpen() passes the connection to that object before any callback runs.
 */
package app.db;

import com.obleza.db.RoomDatabaseUtils_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds the table DDL for this database and the check that the tables on disk match it. The column
 * lists in createAllTables() and onValidateSchema() describe the same tables, so any column, type, nullability, key or index
 * change must be made in both methods.
 */
public class RoomSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Shared by onCreate() and onOpen(), which ask it for the callback list on every call instead
     * of keeping a copy in this delegate. It is assigned once in the constructor and never changed
     * afterwards.
     */
    public final RoomDatabaseUtils_Impl database;

    /**
     * The version is passed straight to the superclass. The database reference is kept in a public
     * final field; onOpen hands it the opened database and both read its callbacks.
     */
    public RoomSchemaDelegate(RoomDatabaseUtils_Impl database, int version) {
        // RoomOpenHelper.Delegate keeps this version number; no other method in this class reads
        // it.
        super(version);
        this.database = database;
    }

    /**
     * Drops each table whose name appears in RoomDatabaseUtils_Impl.TABLES, in the order of that
     * list. IF EXISTS turns a name with no matching table into a no-op instead of an error, so the
     * loop also completes on a database that was only partly built. An empty list drops nothing.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : RoomDatabaseUtils_Impl.TABLES) {
            // Backtick quoting lets each listed name be used as written as an identifier, even one
            // that matches an SQL keyword.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * Runs the onCreate of each registered callback with the same connection, in list order. When
     * getCallbacks returns null, no callback runs. An empty list gives the same outcome through
     * the loop.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = RoomDatabaseUtils_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                // A callback that throws ends the loop, so callbacks later in the list are not
                // invoked for this creation.
                callback.onCreate(db);
            }
        }
    }

    /**
     * The connection goes to the database object first, and the callbacks are notified only after
     * that. By the time any callback's onOpen runs, RoomDatabaseUtils_Impl.onOpen(database, db)
     * has already returned.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        RoomDatabaseUtils_Impl.onOpen(database, db);
        // The list is fetched after the internal onOpen call rather than before it, so it reflects
        // the database object as it stands once that call has finished.
        List<RoomDatabase.Callback> callbacks = RoomDatabaseUtils_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                // Each callback receives the same db instance that was passed to the internal
                // onOpen call.
                callback.onOpen(db);
            }
        }
    }

    /**
     * Creates the tables in a fixed order, from history through searchKeywords, and then the
     * unique index on searchKeywords.keywords. The index has to come after its table, because
     * SQLite can only index a table that already exists. room_master_table is created last, just
     * before the statement that writes into it.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Statements run directly on the wrapped framework SQLiteDatabase
        SupportSQLiteDatabase framework = db;
        // Every CREATE uses IF NOT EXISTS, so rerunning createAllTables() leaves existing tables and their rows
        // untouched. An existing table with different columns is not altered here; the difference
        // only shows up when onValidateSchema() compares it.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `history` (`videoId` INTEGER NOT NULL, `data` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `name` TEXT, `pic` TEXT, `sourceUrl` TEXT, PRIMARY KEY(`videoId`))");
        // favorite uses the same key name and type as history, but there is no foreign key between
        // the two tables, so their rows are stored independently.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`videoId` INTEGER NOT NULL, `data` INTEGER NOT NULL, `name` TEXT, `pic` TEXT, PRIMARY KEY(`videoId`))");
        // downloadBean is keyed by the TEXT column downloadUrl. With NOT NULL on that key, SQLite
        // rejects a row whose downloadUrl is null. A second row with the same URL violates the key
        // unless the insert uses a replacing conflict clause.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `downloadBean` (`downloadUrl` TEXT NOT NULL, `state` INTEGER NOT NULL, `percentDownloaded` REAL NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `episodeName` TEXT, `videoName` TEXT, `contentLength` INTEGER NOT NULL, `sourceWebUrl` TEXT NOT NULL, `videoId` INTEGER NOT NULL, `albumImage` TEXT, `episodeIndex` INTEGER NOT NULL, `category` INTEGER, `image` TEXT, `playProgress` INTEGER NOT NULL, `dlVersion` INTEGER NOT NULL, `filePath` TEXT, PRIMARY KEY(`downloadUrl`))");
        // genre_id is a plain INTEGER NOT NULL column with no foreign key and no index, so SQLite
        // has to scan the table to find rows by it.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `debLockingMore` (`id` INTEGER NOT NULL, `name` TEXT, `times` INTEGER NOT NULL, `signInTime` INTEGER NOT NULL, `genre_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // type is the only key, so VersionEntity keeps at most one version string per integer
        // type.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `VersionEntity` (`type` INTEGER NOT NULL, `version` TEXT, PRIMARY KEY(`type`))");
        // videoDetailTable mixes underscore names such as update_progress and type_id with
        // camel-case ones. The validation map is keyed by the exact column name, so a rename must
        // be spelled the same way in both places.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `videoDetailTable` (`id` INTEGER NOT NULL, `update_progress` TEXT, `director` TEXT, `eps` INTEGER NOT NULL, `lockEps` INTEGER NOT NULL, `description` TEXT, `pic` TEXT, `actor` TEXT, `score` REAL NOT NULL, `subtitle` TEXT, `name` TEXT, `attributes` TEXT, `share_links` TEXT, `type_id` INTEGER NOT NULL, `version` TEXT, `category` INTEGER NOT NULL, `play_info` TEXT, PRIMARY KEY(`id`))");
        // Every AdContent column except adInfo is INTEGER NOT NULL with no default, so an insert
        // must supply all eight of those values.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `AdContent` (`adId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `onceNum` INTEGER NOT NULL, `initNum` INTEGER NOT NULL, `userNum` INTEGER NOT NULL, `adRule` INTEGER NOT NULL, `countdown` INTEGER NOT NULL, `isSettingUserNum` INTEGER NOT NULL, `adInfo` TEXT, PRIMARY KEY(`adId`))");
        // Has the same shape as VersionEntity but is keyed by videoId: an INTEGER key and a
        // nullable version text.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `VideoVersionEntity` (`videoId` INTEGER NOT NULL, `version` TEXT, PRIMARY KEY(`videoId`))");
        // Because login's _id is an INTEGER PRIMARY KEY, SQLite treats it as an alias for the
        // rowid. With AUTOINCREMENT, ids that belonged to deleted rows are not handed out again.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `login` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `photoUrl` TEXT, `thirdLoginType` INTEGER NOT NULL, `unlockDays` INTEGER NOT NULL, `daysNeeded` INTEGER NOT NULL, `signIn` INTEGER NOT NULL, `token` TEXT, `checkInTime` INTEGER NOT NULL, `uid` TEXT, `email` TEXT, `phoneNumber` TEXT)");
        // Although NOT NULL is missing here, inserting NULL into homeTab._id still yields a fresh
        // id. In SQLite an INTEGER PRIMARY KEY column aliases the rowid and cannot hold NULL.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `homeTab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `aoe` TEXT, `genres` TEXT)");
        // The four payload columns of recommendTab are nullable TEXT, and nothing in this schema
        // constrains what they hold.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `recommendTab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datas` TEXT, `refreshs` TEXT, `carousel` TEXT, `notice` TEXT)");
        // genreId is NOT NULL but neither unique nor indexed, so several videoRecommend rows may
        // carry the same genreId.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `videoRecommend` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `genreId` INTEGER NOT NULL, `data` TEXT)");
        // The key is declared through a separate PRIMARY KEY clause with no AUTOINCREMENT. When
        // SQLite picks the value itself, it may reuse the id of a deleted row.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `unlockMore` (`_id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`_id`))");
        // hotSearchTable has the shape of videoRecommend without genreId: an autoincrement _id and
        // one nullable TEXT column.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `hotSearchTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT)");
        // timestamp is the AUTOINCREMENT rowid alias of this table. If an insert leaves it null,
        // SQLite assigns the next number; any value given explicitly must be unique.
        framework.execSQL("CREATE TABLE IF NOT EXISTS `searchKeywords` (`timestamp` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keywords` TEXT)");
        // UNIQUE rejects a second row with the same keywords text. SQLite still lets several rows
        // hold NULL keywords, because NULLs count as distinct for uniqueness.
        framework.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_searchKeywords_keywords` ON `searchKeywords` (`keywords`)");
        // room_master_table is written without backticks and is not among the tables
        // onValidateSchema() reads back. It has to exist before the INSERT that follows.
        framework.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row for that
        // id. Running createAllTables() again overwrites the stored hash rather than adding a row. The literal
        // is written as is, whether or not the CREATE statements above have changed.
        framework.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'febc03e47e522d5267a9d9a1d2cfe9f4')");
    }

    /**
     * Checks the 15 application tables in a fixed order. For each one it builds the expected
     * columns, foreign keys and indices, reads the live description with TableInfo.read(db, name), and
     * compares the two. It returns at the first table that differs, so tables later in the order
     * are not checked in that call. room_master_table is not checked here.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each map is sized to the table's column count, here 7, and holds one entry per column of
        // the matching CREATE in createAllTables(). In every entry the boolean is true exactly where the column
        // is NOT NULL, and the fourth value is 1 only for the primary-key column.
        final HashMap<String, Column> _columnsHistoryVideoEntity = new HashMap<>(7);
        // videoId is the only key column, so a valid history table holds at most one row per
        // videoId. The map is keyed by column name, so a second put with the same name would
        // replace the first entry and leave six entries instead of seven.
        _columnsHistoryVideoEntity.put("videoId", new Column("videoId", "INTEGER", true, 1, null, 1));
        _columnsHistoryVideoEntity.put("data", new Column("data", "INTEGER", true, 0, null, 1));
        _columnsHistoryVideoEntity.put("progress", new Column("progress", "INTEGER", true, 0, null, 1));
        _columnsHistoryVideoEntity.put("episode", new Column("episode", "INTEGER", true, 0, null, 1));
        _columnsHistoryVideoEntity.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsHistoryVideoEntity.put("pic", new Column("pic", "TEXT", false, 0, null, 1));
        _columnsHistoryVideoEntity.put("sourceUrl", new Column("sourceUrl", "TEXT", false, 0, null, 1));
        // Empty sets record that history has neither foreign keys nor indices. Adding either one
        // to the CREATE statement needs a matching entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryVideoEntity = new HashSet<>(0);
        final HashSet<Index> _indicesHistoryVideoEntity = new HashSet<>(0);
        // The name given here must equal the one in the CREATE statement, because TableInfo.read
        // on the next line is called with the same string.
        final TableInfo _infoHistoryVideoEntity = new TableInfo("history", _columnsHistoryVideoEntity, _foreignKeysHistoryVideoEntity, _indicesHistoryVideoEntity);
        // If the table is missing, the read-back description has no columns, so it fails the
        // comparison below.
        final TableInfo _existingHistoryVideoEntity = TableInfo.read(db, "history");
        if (!_infoHistoryVideoEntity.equals(_existingHistoryVideoEntity)) {
            // On a mismatch the result is false, and its message gives the table name, a class
            // name in parentheses, and then the expected and found descriptions produced by
            // TableInfo.toString().
            return new RoomOpenHelper.ValidationResult(false, "history(com.obleza.db.entity.HistoryVideoEntity).\n"
                    + " Expected:\n" + _infoHistoryVideoEntity + "\n"
                    + " Found:\n" + _existingHistoryVideoEntity);
        }
        // Four entries: the history layout without progress, episode and sourceUrl. The order of
        // the puts does not matter, because the map is compared by key.
        final HashMap<String, Column> _columnsFavoriteEntity = new HashMap<>(4);
        _columnsFavoriteEntity.put("videoId", new Column("videoId", "INTEGER", true, 1, null, 1));
        _columnsFavoriteEntity.put("data", new Column("data", "INTEGER", true, 0, null, 1));
        _columnsFavoriteEntity.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsFavoriteEntity.put("pic", new Column("pic", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteEntity = new HashSet<>(0);
        final HashSet<Index> _indicesFavoriteEntity = new HashSet<>(0);
        final TableInfo _infoFavoriteEntity = new TableInfo("favorite", _columnsFavoriteEntity, _foreignKeysFavoriteEntity, _indicesFavoriteEntity);
        final TableInfo _existingFavoriteEntity = TableInfo.read(db, "favorite");
        if (!_infoFavoriteEntity.equals(_existingFavoriteEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "favorite(com.obleza.db.entity.FavoriteEntity).\n"
                    + " Expected:\n" + _infoFavoriteEntity + "\n"
                    + " Found:\n" + _existingFavoriteEntity);
        }
        // 16 entries, one for each column of `downloadBean`. `downloadUrl` is the text primary
        // key, so each URL can hold only one row. `category` is the one nullable INTEGER here,
        // matching the missing NOT NULL on it in createAllTables().
        final HashMap<String, Column> _columnsDownloadEntity = new HashMap<>(16);
        _columnsDownloadEntity.put("downloadUrl", new Column("downloadUrl", "TEXT", true, 1, null, 1));
        _columnsDownloadEntity.put("state", new Column("state", "INTEGER", true, 0, null, 1));
        // percentDownloaded is the only REAL column in downloadBean. Its type here has to stay in
        // step with the REAL in the CREATE statement.
        _columnsDownloadEntity.put("percentDownloaded", new Column("percentDownloaded", "REAL", true, 0, null, 1));
        _columnsDownloadEntity.put("bytesDownloaded", new Column("bytesDownloaded", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("episodeName", new Column("episodeName", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("videoName", new Column("videoName", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("contentLength", new Column("contentLength", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("sourceWebUrl", new Column("sourceWebUrl", "TEXT", true, 0, null, 1));
        // videoId is NOT NULL but not a key in this table, so several download rows may point at
        // the same videoId.
        _columnsDownloadEntity.put("videoId", new Column("videoId", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("albumImage", new Column("albumImage", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("episodeIndex", new Column("episodeIndex", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("category", new Column("category", "INTEGER", false, 0, null, 1));
        _columnsDownloadEntity.put("image", new Column("image", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("playProgress", new Column("playProgress", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("dlVersion", new Column("dlVersion", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("filePath", new Column("filePath", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<>(0);
        final HashSet<Index> _indicesDownloadEntity = new HashSet<>(0);
        final TableInfo _infoDownloadEntity = new TableInfo("downloadBean", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        final TableInfo _existingDownloadEntity = TableInfo.read(db, "downloadBean");
        if (!_infoDownloadEntity.equals(_existingDownloadEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "downloadBean(com.obleza.db.entity.DownloadEntity).\n"
                    + " Expected:\n" + _infoDownloadEntity + "\n"
                    + " Found:\n" + _existingDownloadEntity);
        }
        // Five entries keyed by id. name is the only nullable column, matching the CREATE
        // statement for debLockingMore.
        final HashMap<String, Column> _columnsDebLockingMoreEntity = new HashMap<>(5);
        _columnsDebLockingMoreEntity.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsDebLockingMoreEntity.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsDebLockingMoreEntity.put("times", new Column("times", "INTEGER", true, 0, null, 1));
        _columnsDebLockingMoreEntity.put("signInTime", new Column("signInTime", "INTEGER", true, 0, null, 1));
        _columnsDebLockingMoreEntity.put("genre_id", new Column("genre_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDebLockingMoreEntity = new HashSet<>(0);
        final HashSet<Index> _indicesDebLockingMoreEntity = new HashSet<>(0);
        final TableInfo _infoDebLockingMoreEntity = new TableInfo("debLockingMore", _columnsDebLockingMoreEntity, _foreignKeysDebLockingMoreEntity, _indicesDebLockingMoreEntity);
        final TableInfo _existingDebLockingMoreEntity = TableInfo.read(db, "debLockingMore");
        if (!_infoDebLockingMoreEntity.equals(_existingDebLockingMoreEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "debLockingMore(com.obleza.db.entity.DebLockingMoreEntity).\n"
                    + " Expected:\n" + _infoDebLockingMoreEntity + "\n"
                    + " Found:\n" + _existingDebLockingMoreEntity);
        }
        // Two entries: the INTEGER key type and a nullable version text.
        final HashMap<String, Column> _columnsVersionEntity = new HashMap<>(2);
        _columnsVersionEntity.put("type", new Column("type", "INTEGER", true, 1, null, 1));
        _columnsVersionEntity.put("version", new Column("version", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionEntity = new HashSet<>(0);
        final HashSet<Index> _indicesVersionEntity = new HashSet<>(0);
        final TableInfo _infoVersionEntity = new TableInfo("VersionEntity", _columnsVersionEntity, _foreignKeysVersionEntity, _indicesVersionEntity);
        final TableInfo _existingVersionEntity = TableInfo.read(db, "VersionEntity");
        if (!_infoVersionEntity.equals(_existingVersionEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "VersionEntity(com.obleza.db.entity.VersionEntity).\n"
                    + " Expected:\n" + _infoVersionEntity + "\n"
                    + " Found:\n" + _existingVersionEntity);
        }
        // Seventeen entries. category is NOT NULL here while downloadBean's category is nullable.
        // Each table is described on its own, so changing one description leaves the other
        // untouched.
        final HashMap<String, Column> _columnsVideoDetailModel = new HashMap<>(17);
        _columnsVideoDetailModel.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideoDetailModel.put("update_progress", new Column("update_progress", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("director", new Column("director", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("eps", new Column("eps", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailModel.put("lockEps", new Column("lockEps", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailModel.put("description", new Column("description", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("pic", new Column("pic", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("actor", new Column("actor", "TEXT", false, 0, null, 1));
        // score is REAL NOT NULL, the only floating-point column in videoDetailTable.
        _columnsVideoDetailModel.put("score", new Column("score", "REAL", true, 0, null, 1));
        _columnsVideoDetailModel.put("subtitle", new Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("name", new Column("name", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("attributes", new Column("attributes", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("share_links", new Column("share_links", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("type_id", new Column("type_id", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailModel.put("version", new Column("version", "TEXT", false, 0, null, 1));
        _columnsVideoDetailModel.put("category", new Column("category", "INTEGER", true, 0, null, 1));
        _columnsVideoDetailModel.put("play_info", new Column("play_info", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoDetailModel = new HashSet<>(0);
        final HashSet<Index> _indicesVideoDetailModel = new HashSet<>(0);
        final TableInfo _infoVideoDetailModel = new TableInfo("videoDetailTable", _columnsVideoDetailModel, _foreignKeysVideoDetailModel, _indicesVideoDetailModel);
        final TableInfo _existingVideoDetailModel = TableInfo.read(db, "videoDetailTable");
        if (!_infoVideoDetailModel.equals(_existingVideoDetailModel)) {
            return new RoomOpenHelper.ValidationResult(false, "videoDetailTable(com.obleza.db.entity.VideoDetailModel).\n"
                    + " Expected:\n" + _infoVideoDetailModel + "\n"
                    + " Found:\n" + _existingVideoDetailModel);
        }
        // Nine entries. adInfo is the only one marked false, so it is the only AdContent column
        // that may hold NULL.
        final HashMap<String, Column> _columnsAdContent = new HashMap<>(9);
        _columnsAdContent.put("adId", new Column("adId", "INTEGER", true, 1, null, 1));
        _columnsAdContent.put("adType", new Column("adType", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("onceNum", new Column("onceNum", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("initNum", new Column("initNum", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("userNum", new Column("userNum", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("adRule", new Column("adRule", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("countdown", new Column("countdown", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("isSettingUserNum", new Column("isSettingUserNum", "INTEGER", true, 0, null, 1));
        _columnsAdContent.put("adInfo", new Column("adInfo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdContent = new HashSet<>(0);
        final HashSet<Index> _indicesAdContent = new HashSet<>(0);
        final TableInfo _infoAdContent = new TableInfo("AdContent", _columnsAdContent, _foreignKeysAdContent, _indicesAdContent);
        final TableInfo _existingAdContent = TableInfo.read(db, "AdContent");
        if (!_infoAdContent.equals(_existingAdContent)) {
            return new RoomOpenHelper.ValidationResult(false, "AdContent(com.obleza.db.entity.AdContent).\n"
                    + " Expected:\n" + _infoAdContent + "\n"
                    + " Found:\n" + _existingAdContent);
        }
        // Two entries with videoId as the key, the same shape as the VersionEntity description
        // above.
        final HashMap<String, Column> _columnsVideoVersionEntity = new HashMap<>(2);
        _columnsVideoVersionEntity.put("videoId", new Column("videoId", "INTEGER", true, 1, null, 1));
        _columnsVideoVersionEntity.put("version", new Column("version", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoVersionEntity = new HashSet<>(0);
        final HashSet<Index> _indicesVideoVersionEntity = new HashSet<>(0);
        final TableInfo _infoVideoVersionEntity = new TableInfo("VideoVersionEntity", _columnsVideoVersionEntity, _foreignKeysVideoVersionEntity, _indicesVideoVersionEntity);
        final TableInfo _existingVideoVersionEntity = TableInfo.read(db, "VideoVersionEntity");
        if (!_infoVideoVersionEntity.equals(_existingVideoVersionEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "VideoVersionEntity(com.obleza.db.entity.VideoVersionEntity).\n"
                    + " Expected:\n" + _infoVideoVersionEntity + "\n"
                    + " Found:\n" + _existingVideoVersionEntity);
        }
        // 12 columns. `_id` is declared AUTOINCREMENT NOT NULL in createAllTables(), so it is recorded as a
        // non-null primary key.
        final HashMap<String, Column> _columnsLoginEntity = new HashMap<>(12);
        _columnsLoginEntity.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsLoginEntity.put("displayName", new Column("displayName", "TEXT", false, 0, null, 1));
        _columnsLoginEntity.put("photoUrl", new Column("photoUrl", "TEXT", false, 0, null, 1));
        // Six entries are marked true: _id, thirdLoginType, unlockDays, daysNeeded, signIn and
        // checkInTime. The six TEXT columns are all nullable. Together they make the 12 entries.
        _columnsLoginEntity.put("thirdLoginType", new Column("thirdLoginType", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("unlockDays", new Column("unlockDays", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("daysNeeded", new Column("daysNeeded", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("signIn", new Column("signIn", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("token", new Column("token", "TEXT", false, 0, null, 1));
        _columnsLoginEntity.put("checkInTime", new Column("checkInTime", "INTEGER", true, 0, null, 1));
        _columnsLoginEntity.put("uid", new Column("uid", "TEXT", false, 0, null, 1));
        _columnsLoginEntity.put("email", new Column("email", "TEXT", false, 0, null, 1));
        _columnsLoginEntity.put("phoneNumber", new Column("phoneNumber", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginEntity = new HashSet<>(0);
        final HashSet<Index> _indicesLoginEntity = new HashSet<>(0);
        final TableInfo _infoLoginEntity = new TableInfo("login", _columnsLoginEntity, _foreignKeysLoginEntity, _indicesLoginEntity);
        final TableInfo _existingLoginEntity = TableInfo.read(db, "login");
        if (!_infoLoginEntity.equals(_existingLoginEntity)) {
            return new RoomOpenHelper.ValidationResult(false, "login(com.obleza.db.entity.LoginEntity).\n"
                    + " Expected:\n" + _infoLoginEntity + "\n"
                    + " Found:\n" + _existingLoginEntity);
        }
        final HashMap<String, Column> _columnsHomeModel = new HashMap<>(3);
        // The boolean is false only here among the key columns, matching the missing NOT NULL on
        // `homeTab._id` in createAllTables(). Adding NOT NULL to the CREATE statement without changing this
        // value, or the reverse, makes the check for this table fail.
        _columnsHomeModel.put("_id", new Column("_id", "INTEGER", false, 1, null, 1));
        // aoe and genres are both nullable TEXT, so a valid homeTab row may hold nothing but its
        // key.
        _columnsHomeModel.put("aoe", new Column("aoe", "TEXT", false, 0, null, 1));
        _columnsHomeModel.put("genres", new Column("genres", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeModel = new HashSet<>(0);
        final HashSet<Index> _indicesHomeModel = new HashSet<>(0);
        final TableInfo _infoHomeModel = new TableInfo("homeTab", _columnsHomeModel, _foreignKeysHomeModel, _indicesHomeModel);
        final TableInfo _existingHomeModel = TableInfo.read(db, "homeTab");
        if (!_infoHomeModel.equals(_existingHomeModel)) {
            return new RoomOpenHelper.ValidationResult(false, "homeTab(com.obleza.db.entity.HomeModel).\n"
                    + " Expected:\n" + _infoHomeModel + "\n"
                    + " Found:\n" + _existingHomeModel);
        }
        // Five entries for recommendTab: a non-null key at position 1 and four nullable TEXT
        // columns.
        final HashMap<String, Column> _columnsHomeTabAdapterModel = new HashMap<>(5);
        _columnsHomeTabAdapterModel.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHomeTabAdapterModel.put("datas", new Column("datas", "TEXT", false, 0, null, 1));
        _columnsHomeTabAdapterModel.put("refreshs", new Column("refreshs", "TEXT", false, 0, null, 1));
        _columnsHomeTabAdapterModel.put("carousel", new Column("carousel", "TEXT", false, 0, null, 1));
        _columnsHomeTabAdapterModel.put("notice", new Column("notice", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeTabAdapterModel = new HashSet<>(0);
        final HashSet<Index> _indicesHomeTabAdapterModel = new HashSet<>(0);
        final TableInfo _infoHomeTabAdapterModel = new TableInfo("recommendTab", _columnsHomeTabAdapterModel, _foreignKeysHomeTabAdapterModel, _indicesHomeTabAdapterModel);
        final TableInfo _existingHomeTabAdapterModel = TableInfo.read(db, "recommendTab");
        if (!_infoHomeTabAdapterModel.equals(_existingHomeTabAdapterModel)) {
            return new RoomOpenHelper.ValidationResult(false, "recommendTab(com.obleza.db.entity.HomeTabAdapterModel).\n"
                    + " Expected:\n" + _infoHomeTabAdapterModel + "\n"
                    + " Found:\n" + _existingHomeTabAdapterModel);
        }
        // Three entries. genreId is the only NOT NULL column besides the key.
        final HashMap<String, Column> _columnsVideoRecommendModel = new HashMap<>(3);
        _columnsVideoRecommendModel.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsVideoRecommendModel.put("genreId", new Column("genreId", "INTEGER", true, 0, null, 1));
        _columnsVideoRecommendModel.put("data", new Column("data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoRecommendModel = new HashSet<>(0);
        final HashSet<Index> _indicesVideoRecommendModel = new HashSet<>(0);
        final TableInfo _infoVideoRecommendModel = new TableInfo("videoRecommend", _columnsVideoRecommendModel, _foreignKeysVideoRecommendModel, _indicesVideoRecommendModel);
        final TableInfo _existingVideoRecommendModel = TableInfo.read(db, "videoRecommend");
        if (!_infoVideoRecommendModel.equals(_existingVideoRecommendModel)) {
            return new RoomOpenHelper.ValidationResult(false, "videoRecommend(com.obleza.db.entity.VideoRecommendModel).\n"
                    + " Expected:\n" + _infoVideoRecommendModel + "\n"
                    + " Found:\n" + _existingVideoRecommendModel);
        }
        // Two entries. The key is recorded as NOT NULL and at position 1, in the same way as the
        // AUTOINCREMENT tables.
        final HashMap<String, Column> _columnsUnlockMoreModel = new HashMap<>(2);
        _columnsUnlockMoreModel.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsUnlockMoreModel.put("data", new Column("data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockMoreModel = new HashSet<>(0);
        final HashSet<Index> _indicesUnlockMoreModel = new HashSet<>(0);
        final TableInfo _infoUnlockMoreModel = new TableInfo("unlockMore", _columnsUnlockMoreModel, _foreignKeysUnlockMoreModel, _indicesUnlockMoreModel);
        final TableInfo _existingUnlockMoreModel = TableInfo.read(db, "unlockMore");
        if (!_infoUnlockMoreModel.equals(_existingUnlockMoreModel)) {
            return new RoomOpenHelper.ValidationResult(false, "unlockMore(com.obleza.db.entity.UnlockMoreModel).\n"
                    + " Expected:\n" + _infoUnlockMoreModel + "\n"
                    + " Found:\n" + _existingUnlockMoreModel);
        }
        // Two entries for hotSearchTable, the same as unlockMore but compared under a different
        // table name.
        final HashMap<String, Column> _columnsHotSearchModel = new HashMap<>(2);
        _columnsHotSearchModel.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
        _columnsHotSearchModel.put("data", new Column("data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotSearchModel = new HashSet<>(0);
        final HashSet<Index> _indicesHotSearchModel = new HashSet<>(0);
        final TableInfo _infoHotSearchModel = new TableInfo("hotSearchTable", _columnsHotSearchModel, _foreignKeysHotSearchModel, _indicesHotSearchModel);
        final TableInfo _existingHotSearchModel = TableInfo.read(db, "hotSearchTable");
        if (!_infoHotSearchModel.equals(_existingHotSearchModel)) {
            return new RoomOpenHelper.ValidationResult(false, "hotSearchTable(com.obleza.db.entity.HotSearchModel).\n"
                    + " Expected:\n" + _infoHotSearchModel + "\n"
                    + " Found:\n" + _existingHotSearchModel);
        }
        // timestamp is recorded as a non-null key at position 1, as declared by AUTOINCREMENT NOT
        // NULL in the CREATE statement.
        final HashMap<String, Column> _columnsSearchKeywords = new HashMap<>(2);
        _columnsSearchKeywords.put("timestamp", new Column("timestamp", "INTEGER", true, 1, null, 1));
        _columnsSearchKeywords.put("keywords", new Column("keywords", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchKeywords = new HashSet<>(0);
        // Sized for the single index that is added just below.
        final HashSet<Index> _indicesSearchKeywords = new HashSet<>(1);
        // This entry mirrors the unique index created in createAllTables(); it is the only table here whose
        // index set is not empty. Renaming the index or its column on one side only makes the two
        // descriptions differ.
        _indicesSearchKeywords.add(new Index("index_searchKeywords_keywords", true, Arrays.asList("keywords")));
        final TableInfo _infoSearchKeywords = new TableInfo("searchKeywords", _columnsSearchKeywords, _foreignKeysSearchKeywords, _indicesSearchKeywords);
        // Because this table has an index, TableInfo.read must report that index with the same
        // name, uniqueness and column for this table to pass.
        final TableInfo _existingSearchKeywords = TableInfo.read(db, "searchKeywords");
        if (!_infoSearchKeywords.equals(_existingSearchKeywords)) {
            return new RoomOpenHelper.ValidationResult(false, "searchKeywords(com.obleza.db.entity.SearchKeywords).\n"
                    + " Expected:\n" + _infoSearchKeywords + "\n"
                    + " Found:\n" + _existingSearchKeywords);
        }
        // Reached only after all 15 comparisons have matched. A passing result carries no message,
        // so the second argument is null.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
