package app.db;

import s.p.c.g;

public final class Migration1To2 extends m.w.p.a {
   @Override
   public void a(m.y.a.b database) {
      // The added column is NOT NULL, so SQLite needs the DEFAULT 0. Existing rows read 0.
      g.e(database, "database");
      ((m.y.a.f.a)database).a.execSQL("ALTER TABLE videoDetailTable ADD COLUMN lockEps INTEGER NOT NULL DEFAULT 0");
   }

   public Migration1To2() {
      super(1, 2);
   }
}
