/*
 * Serializes a DebLockingMoreEntity list to JSON with Gson, returning null rather than "[]" when
 * the list is null or empty.
 */
package app.db.convert;

import com.google.gson.Gson;

import com.obleza.db.entity.DebLockingMoreEntity;

import java.util.List;

public final class LockingMoreListConverter {
   public final String toJson(List<DebLockingMoreEntity> list) {
      String json;
      if (list != null && !list.isEmpty()) {
         json = (new Gson()).toJson(list);
      } else {
         json = null;
      }

      return json;
   }
}
