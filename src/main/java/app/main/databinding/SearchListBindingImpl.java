/*
 * Finds the search toolbar, a FrameLayout and a RecyclerView by id under a LinearLayout root and
 * exposes them without binding data. The constructor and invalidateAll set the mask to 0x1 and
 * request a rebind. executeBindings() only clears it.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.main.widget.SearchToolbar;

@SuppressWarnings("unchecked")
public class SearchListBindingImpl extends SearchListBinding {

    /**
     * Slot 1 is the toolbar, 2 the FrameLayout and 3 the RecyclerView.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.searchBar, 1);
        viewIdMap.put(app.main.ui.ViewIds.root_fl, 2);
        viewIdMap.put(app.main.ui.ViewIds.vagueRc, 3);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public SearchListBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // Four slots, 0 to 3; slot 0 receives the root LinearLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    private SearchListBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Slots are passed in base-parameter order, 2, 1, 3, so the FrameLayout comes before the
        // toolbar.
        super(component, root,0
                ,(FrameLayout) bindings[2]
                ,(SearchToolbar) bindings[1]
                ,(RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // hasPendingBindings() stays true until this scheduled pass runs executeBindings().
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
