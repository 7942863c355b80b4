/*
 * Gson TypeToken capturing ArrayList<AdInfo> for deserializing JSON lists.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.AdInfo;

import java.util.ArrayList;

public final class AdInfoListType extends TypeToken<ArrayList<AdInfo>> {
}
