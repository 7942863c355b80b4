/*
 * Data binding for a layout whose root is a RelativeLayout holding one TextView. The public
 * constructor has ViewDataBinding.mapBindings collect views into a two-slot array: slot 0 is the
 * root and slot 1 is the view with id tv_source_url. Slot 1 is handed to SourceUrlBindingBase.
 * There are no variables or observed fields, so a rebind only clears dirtyFlags.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.main.ui.ViewIds;

public class SourceUrlBinding extends SourceUrlBindingBase {

    //region Initialization

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The value is the array slot the view lands in, and the count 2 passed to mapBindings
        // must exceed the largest slot.
        viewIdMap.put(ViewIds.tv_source_url, 1);
        }

    //endregion

    //region Fields

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    //endregion

    //region Constructors

    public SourceUrlBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private SourceUrlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it for that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // hasPendingBindings() returns true until executeBindings() resets this to 0.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    //endregion

    //region Methods

    /**
     * @see ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * @see ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    //endregion

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
