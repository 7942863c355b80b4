/*
 * Gson TypeToken capturing ArrayList<HomeAdapterItem> for deserializing JSON lists.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.HomeAdapterItem;

import java.util.ArrayList;

public final class HomeItemListType extends TypeToken<ArrayList<HomeAdapterItem>> {
}
