package app.db;

import s.p.c.g;

public final class Migration2To3 extends m.w.p.a {
   @Override
   public void a(m.y.a.b database) {
      // IF NOT EXISTS leaves an existing login table as it is. `_id` is the non-null primary key.
      g.e(database, "database");
      ((m.y.a.f.a)database).a.execSQL("CREATE TABLE IF NOT EXISTS `login` (`_id` INTEGER NOT NULL, `uid` TEXT, `displayName` TEXT, `phoneNumber` TEXT, `photoUrl` TEXT, `email` TEXT, PRIMARY KEY(`_id`))");
   }

   public Migration2To3() {
      super(2, 3);
   }
}
