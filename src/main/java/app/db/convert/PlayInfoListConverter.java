package app.db.convert;

import com.google.gson.Gson;

import com.obleza.db.entity.PlayInfoResponse;

import java.util.ArrayList;

public final class PlayInfoListConverter {
   public final String toJson(ArrayList<PlayInfoResponse> list) {
      boolean skip;
      // The labelled blocks reduce to one test. A null or empty list returns null, and any other
      // list is passed to Gson.toJson.
      decide: {
         if (list != null) {
            nonEmptyCheck: {
               boolean empty;
               if (!list.isEmpty()) {
                  empty = false;
               } else {
                  empty = true;
               }

               if (!empty) {
                  skip = false;
                  break decide;
               }
            }

            skip = true;
         } else {
            skip = true;
         }
      }

      return skip ? null : (new Gson()).toJson(list);
   }
}
