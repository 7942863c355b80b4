package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends m.l.b {

    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<m.l.b> a() {
        // Returns two new instances, in this fixed order, on every call.
        ArrayList<m.l.b> result = new ArrayList<m.l.b>(2);
        result.add(new m.l.g.b.a());
        result.add(new n.d.a.a());
        return result;
    }

    @Override
    public int d(String key) {
        // Null and unknown keys both map to 0.
        if (key == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.sKeys.get(key);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding b(m.l.d component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for absent ids, so only mapped ids reach the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(
                        "view must have a tag");
            }
        }
        // Always returns null, even when the tag is present.
        return null;
    }

    @Override
    public ViewDataBinding c(
            m.l.d component,
            View[] views,
            int layoutId) {
        // Null or empty input returns null before views[0] is read.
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
}
