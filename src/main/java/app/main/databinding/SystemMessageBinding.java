/*
 * Data binding for a message row whose root is a RelativeLayout. mapBindings fills a four-slot
 * array, with slot 0 as the root and slots 1 to 3 set from viewIdMap. The constructor hands these
 * slots to MessageBindingBase as image, time text and content text. There are no variables or
 * observed fields, so executeBindings only clears dirtyFlags, and invalidateAll sets it to 1 and
 * schedules a rebind.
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

/**
 * 系统消息
 */
public class SystemMessageBinding extends  MessageBindingBase  {

    //region Initialization

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is sys_time_tv, slot 2 sys_head and slot 3 user_content_tv; the count of 4 given
        // to mapBindings covers slots 0 to 3.
        viewIdMap.put(ViewIds.sys_time_tv,1);
        viewIdMap.put(ViewIds.sys_head,2);
        viewIdMap.put(ViewIds.user_content_tv,3);
        }

    //endregion

    //region Fields

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    //endregion

    //region Constructors

    public SystemMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private SystemMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 2 goes in as the image, slot 1 as
        // the time text and slot 3 as the content text.
        super(bindingComponent, root, 0, (ImageView) bindings[2] ,(TextView) bindings[1] , (TextView) bindings[3] );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it for that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Stays nonzero until executeBindings() runs, so hasPendingBindings() reports pending
            // work right after construction.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
