/*
 * Data binding for a message row whose root is a RelativeLayout, built on TitleIconBinding.
 * viewIdMap places user_time_tv, user_head and user_content_tv in slots 1 to 3 of a four-slot
 * array filled by mapBindings, with slot 0 as the root. The slots are passed to TitleIconBinding
 * in the order 3, 2, 1. There are no variables or observed fields, so a rebind only resets
 * dirtyFlags.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.main.ui.ViewIds;

public class UserMessageBinding extends  TitleIconBinding  {

    //region Initialization

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.user_time_tv,1);
        viewIdMap.put(ViewIds.user_head,2);
        viewIdMap.put(ViewIds.user_content_tv,3);
    }

    //endregion

    //region Fields

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1 and is set to 1 in the constructor. executeBindings() clears it to 0, and
     * hasPendingBindings() reports true while it is nonzero.
     */
    public long dirtyFlags = -1L;

    //endregion

    //region Constructors

    public UserMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must exceed the largest slot in viewIdMap, which is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private UserMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(TextView) bindings[3] ,(ImageView) bindings[2] , (TextView) bindings[1] );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it for that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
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
        // Setting the flag back to 1 makes hasPendingBindings return true until the scheduled
        // executeBindings clears it.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
