/*
 * Data binding mapper whose lookup tables start empty, so as created it resolves no layouts of its
 * own and lists the base adapters mapper as its dependency. getLayoutId reads the string table.
 * Both getDataBinder overloads read the integer table only to demand a tagged root view, and every
 * path through them either returns null or throws.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

    public static class LayoutIdLookup {

        /**
         * Maps layout key strings to layout ids; the map is created empty.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }

    /**
     * Maps layout ids to this mapper's internal ids; SparseIntArray.get returns 0 for an absent
     * id, which the binders treat as a layout this mapper does not own.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Returns a new instance on every call.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
        // The base adapters mapper is the only dependency listed.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String key) {
        // A null key or an unknown key returns 0, meaning no layout.
        if (key == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.sKeys.get(key);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only layouts this mapper owns must have a tagged root view; every path that gets past
        // the check returns null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(
                        "view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(
            androidx.databinding.DataBindingComponent component,
            View[] views,
            int layoutId) {
        // A null or empty view array returns null before the lookup; otherwise the tag of the
        // first view is checked.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(
                        "view must have a tag");
            }
        }
        return null;
    }

    /**
     * No layout of this mapper binds a variable by its BR id, so no id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
