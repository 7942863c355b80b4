/*
 * Gives the fragment's lazy data list its starting value: each invoke returns a new empty
 * ArrayList of home items.
 */
package app.download.ui;

import com.obleza.db.entity.HomeAdapterItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeItemListSupplier extends Lambda<ArrayList<HomeAdapterItem>> implements Function0<ArrayList<HomeAdapterItem>> {

    /**
     * Shared instance, used by the fragment's dataList lazy field.
     */
    public static final HomeItemListSupplier INSTANCE = new HomeItemListSupplier();

    @Override
    public final ArrayList<HomeAdapterItem> invoke() {
        return new ArrayList<HomeAdapterItem>();
    }

    public HomeItemListSupplier() {
        super(0);
    }
}
