/*
 * Gson TypeToken capturing ArrayList<HotSearchItem> for deserializing JSON lists.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.HotSearchItem;

import java.util.ArrayList;

public final class HotSearchListType extends TypeToken<ArrayList<HotSearchItem>> {
}
