/*
 * Serializes a CommonModel list to JSON with Gson, returning null rather than "[]" when the list
 * is null or empty.
 */
package app.db.convert;

import com.google.gson.Gson;

import com.obleza.db.entity.CommonModel;

import java.util.ArrayList;

public final class CommonModelListConverter {
   public final String toJson(ArrayList<CommonModel> list) {
      String json;
      if (list != null && !list.isEmpty()) {
         json = new Gson().toJson(list);
      } else {
         json = null;
      }

      return json;
   }
}
