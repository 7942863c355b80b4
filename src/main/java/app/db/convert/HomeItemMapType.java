/*
 * Gson TypeToken for a map from Integer keys to lists of HomeAdapterItem.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.HomeAdapterItem;

import java.util.List;
import java.util.Map;

public final class HomeItemMapType extends TypeToken<Map<Integer, ? extends List<? extends HomeAdapterItem>>> {
}
