/*
 * Gson TypeToken capturing ArrayList<PlayInfoResponse> for deserializing JSON lists.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.PlayInfoResponse;

import java.util.ArrayList;

public final class PlayInfoListType extends TypeToken<ArrayList<PlayInfoResponse>> {
}
