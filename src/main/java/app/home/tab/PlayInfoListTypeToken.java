/*
 * Gson type token that captures ArrayList<PlayInfoResponse>, so JSON arrays can be parsed into
 * typed lists.
 */
package app.home.tab;

import com.google.gson.reflect.TypeToken;
import com.obleza.db.entity.PlayInfoResponse;

import java.util.ArrayList;

public final class PlayInfoListTypeToken extends TypeToken<ArrayList<PlayInfoResponse>> {
}
