/*
 * Room migration from schema version 2 to 3 that creates the login table, keyed by integer _id,
 * with nullable text columns.
 */
package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration2To3 extends Migration {
   @Override
   public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // IF NOT EXISTS leaves an existing login table untouched.
      database.execSQL("CREATE TABLE IF NOT EXISTS `login` (`_id` INTEGER NOT NULL, `uid` TEXT, `displayName` TEXT, `phoneNumber` TEXT, `photoUrl` TEXT, `email` TEXT, PRIMARY KEY(`_id`))");
   }

   public Migration2To3() {
      super(2, 3);
   }
}
