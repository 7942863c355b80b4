/*
 * Gives the fragment's lazy banner list its starting value: each invoke returns a new empty
 * ArrayList of carousels.
 */
package app.download.ui;

import com.obleza.db.entity.Carousel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CarouselListSupplier extends Lambda<ArrayList<Carousel>> implements Function0<ArrayList<Carousel>> {

    /**
     * Shared instance, used by the fragment's bannerList lazy field.
     */
    public static final CarouselListSupplier INSTANCE = new CarouselListSupplier();

    @Override
    public final ArrayList<Carousel> invoke() {
        return new ArrayList<Carousel>();
    }

    public CarouselListSupplier() {
        super(0);
    }
}
