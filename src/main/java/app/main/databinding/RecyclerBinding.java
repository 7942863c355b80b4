/*
 * Holds one RecyclerView, passed once by the subclass constructor, for a layout whose binding
 * exposes only that list.
 */
package app.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBinding(Object component, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
