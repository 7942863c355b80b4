/*
 * Gson TypeToken capturing ArrayList<Carousel> for deserializing JSON lists.
 */
package app.db.convert;

import com.google.gson.reflect.TypeToken;

import com.obleza.db.entity.Carousel;

import java.util.ArrayList;

public final class CarouselListType extends TypeToken<ArrayList<Carousel>> {
}
