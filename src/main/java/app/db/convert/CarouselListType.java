package app.db.convert;

import com.obleza.db.entity.Carousel;

import java.util.ArrayList;

/**
 * Has no members. Its only content is the type argument ArrayList<Carousel>.
 */
public final class CarouselListType extends n.f.d.a0.a<ArrayList<Carousel>> {
}
