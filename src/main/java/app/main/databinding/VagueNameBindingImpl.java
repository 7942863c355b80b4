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

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(app.main.ui.ViewIds.vague_name_tv, 1);
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public VagueNameBindingImpl(@Nullable final m.l.d component, @NonNull final View root) {
        // Two slots: the root layout at 0 and vagueNameTv at 1.
        this(component, root, ViewDataBinding.g(component, root, 2, viewIdMap));
    }

    private VagueNameBindingImpl(final m.l.d component, final View root, final Object[] bindings) {
        super(component, root,0
                ,(TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(m.l.g.a.dataBinding, this);
        // A non-zero value makes d() report pending work until the first a() clears it.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public void a() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until a() resets the flags to 0.
     */
    @Override
    public boolean d() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
