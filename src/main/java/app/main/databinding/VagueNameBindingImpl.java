/*
 * Finds one text view by id under a LinearLayout root and exposes it without binding data. The
 * constructor and invalidateAll set the mask to 0x1 and request a rebind, and executeBindings()
 * only clears it.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class VagueNameBindingImpl extends VagueNameBinding {

    /**
     * The text view goes to slot 1; slot 0 stays for the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.vague_name_tv, 1);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public VagueNameBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // Two slots, 0 and 1, enough for the root and the one mapped id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdMap));
    }

    private VagueNameBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        // Only slot 1 is passed up; this subclass keeps the root in slot 0 as rootLayout.
        super(component, root,0
                ,(TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared; the id-mapped text view has none.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // A non-zero value makes hasPendingBindings() report pending work until the first
        // executeBindings() clears it.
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
     * Returns true from construction until executeBindings() resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Same value the constructor sets, followed by the same scheduling call.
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
