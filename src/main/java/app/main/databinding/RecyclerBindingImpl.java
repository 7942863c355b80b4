/*
 * Binds a layout whose single mapped view, in slot 0, is the RecyclerView itself, and passes it
 * straight to the base constructor. The mask is set to 0x1 on construction and by invalidateAll.
 * executeBindings() only resets it.
 */
package app.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public class RecyclerBindingImpl extends RecyclerBinding {

    public long dirtyFlags = -1L;

    public RecyclerBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // mapBindings is called inline with one slot and no id map. Only element 0 is kept, and
        // anything other than a RecyclerView there fails the cast.
        super(component, root,0
                ,(RecyclerView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        // The list view is the one whose tag mapBindings read, so its tag is cleared.
        this.recyclerView.setTag(null);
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

    /**
     * Returns true until executeBindings() resets the flags.
     */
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
