/*
 * Room migration from schema version 3 to 4 that adds six columns to the login table and creates
 * five new tables, each keyed by _id and holding text payload columns. The statements run in order
 * on the database Room passes in.
 */
package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration3To4 extends Migration {
   @Override
   public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // Each ALTER TABLE adds one column, as SQLite allows only one per statement; the integer
      // columns need DEFAULT 0 to stay NOT NULL on rows already present.
      database.execSQL("ALTER TABLE `login` ADD COLUMN `unlockDays` INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE `login` ADD COLUMN `daysNeeded` INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE `login` ADD COLUMN `signIn` INTEGER NOT NULL DEFAULT 0");
      database.execSQL("ALTER TABLE `login` ADD COLUMN `thirdLoginType` INTEGER NOT NULL DEFAULT 0");
      // token is nullable text, so existing rows simply get NULL and no default is needed.
      database.execSQL("ALTER TABLE `login` ADD COLUMN `token` TEXT");
      database.execSQL("ALTER TABLE `login` ADD COLUMN `checkInTime` INTEGER NOT NULL DEFAULT 0");
      // homeTab's _id lacks NOT NULL, unlike the other new tables; Room compares these definitions
      // with its entity schema after migrating, so keep them matching exactly.
      database.execSQL("CREATE TABLE IF NOT EXISTS `homeTab` (`_id` INTEGER, `genres` TEXT, `aoe` TEXT, PRIMARY KEY(`_id`))");
      database.execSQL("CREATE TABLE IF NOT EXISTS `recommendTab` (`_id` INTEGER NOT NULL, `datas` TEXT, `refreshs` TEXT, `carousel` TEXT, `notice` TEXT, PRIMARY KEY(`_id`))");
      database.execSQL("CREATE TABLE IF NOT EXISTS `videoRecommend` (`_id` INTEGER NOT NULL, `genreId` INTEGER NOT NULL DEFAULT 0, `data` TEXT, PRIMARY KEY(`_id`))");
      database.execSQL("CREATE TABLE IF NOT EXISTS `unlockMore` (`_id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`_id`))");
      database.execSQL("CREATE TABLE IF NOT EXISTS `hotSearchTable` (`_id` INTEGER  NOT NULL, `data` TEXT, PRIMARY KEY(`_id`))");
   }

   public Migration3To4() {
      super(3, 4);
   }
}
