/*
 * Gson TypeToken capturing ArrayList<Genre> for deserializing JSON lists.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.Genre;

import java.util.ArrayList;

public final class GenreListType extends TypeToken<ArrayList<Genre>> {
}
