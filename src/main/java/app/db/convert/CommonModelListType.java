/*
 * Gson TypeToken capturing ArrayList<CommonModel> for deserializing JSON lists.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.CommonModel;

import java.util.ArrayList;

public final class CommonModelListType extends TypeToken<ArrayList<CommonModel>> {
}
