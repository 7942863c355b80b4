package app.db.convert;

import com.obleza.db.entity.Genre;

import java.util.ArrayList;

/**
 * Has no members. Its only content is the type argument ArrayList<Genre>.
 */
public final class GenreListType extends n.f.d.a0.a<ArrayList<Genre>> {
}
