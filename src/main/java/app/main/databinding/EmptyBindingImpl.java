/*
 * Binds a layout whose only mapped view is its root LinearLayout. The constructor and
 * invalidateAll set bit 0x1 and request a rebind. executeBindings() just clears the mask, so a
 * pass writes nothing to any view.
 */
package app.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class EmptyBindingImpl extends EmptyBinding {

    /**
     * Overwritten with 0x1 in the constructor.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public EmptyBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // One slot and no id map, so mapBindings fills only slot 0 with the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private EmptyBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root,0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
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
