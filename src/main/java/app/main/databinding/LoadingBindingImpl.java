/*
 * Finds a progress bar and a retry text by id under a RelativeLayout root and exposes them without
 * binding data. The constructor and invalidateAll set the dirty mask to 0x1, and each then calls
 * requestRebind(). executeBindings() only resets the mask to 0, and that mask is all
 * hasPendingBindings() reports.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class LoadingBindingImpl extends LoadingBinding {

    /**
     * Slot 1 holds the progress bar and slot 2 the retry text.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.loading, 1);
        viewIdMap.put(app.main.ui.ViewIds.tvRetry, 2);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    public LoadingBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // A three-slot array; slot 0 receives the root RelativeLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private LoadingBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root,0
                ,(ProgressBar) bindings[1]
                ,(TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag; the two id-mapped views carry none.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings(), so the pending state from 0x1 is cleared on the first pass.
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
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
