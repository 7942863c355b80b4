/*
 * Room migration from schema version 1 to 2 that adds the lockEps integer column to
 * videoDetailTable.
 */
package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration1To2 extends Migration {
   @Override
   public void migrate(SupportSQLiteDatabase database) {
      Intrinsics.checkNotNullParameter(database, "database");
      // SQLite needs the DEFAULT so existing rows get 0 under NOT NULL.
      database.execSQL("ALTER TABLE videoDetailTable ADD COLUMN lockEps INTEGER NOT NULL DEFAULT 0");
   }

   public Migration1To2() {
      super(1, 2);
   }
}
