/*
 * Finds an icon and an episode text view by id under a RelativeLayout root and keeps them as
 * fields without binding any data. The constructor and invalidateAll set the mask to 0x1 and call
 * requestRebind(). The executeBindings() that follows only zeroes the mask.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class EpisodeTopBindingImpl extends EpisodeTopBinding {

    /**
     * The ids map to slots 1 and 2; slot 0 is left for the root view.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.tv_episode, 1);
        viewIdMap.put(app.main.ui.ViewIds.epi_top_icon, 2);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public EpisodeTopBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // The array length of 3 has to exceed the highest slot in viewIdMap, which is 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private EpisodeTopBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Slot 2 is cast to ImageView and slot 1 to TextView. Swapping either throws
        // ClassCastException when the binding is built.
        super(component, root,0
                ,(ImageView) bindings[2]
                ,(TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stored under the dataBinding id so DataBindingUtil.getBinding(root) finds this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
