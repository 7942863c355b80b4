package app.db.convert;

import com.obleza.db.entity.CommonModel;

import java.util.ArrayList;

public final class CommonModelListConverter {
   public final String toJson(ArrayList<CommonModel> list) {
      String json;
      // A null list and an empty list both return null, so they cannot be told apart.
      if (list != null && !list.isEmpty()) {
         json = new n.f.d.j().g(list);
      } else {
         json = null;
      }

      return json;
   }
}
