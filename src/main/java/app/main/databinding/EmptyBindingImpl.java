package app.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class EmptyBindingImpl extends EmptyBinding {

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public EmptyBindingImpl(@Nullable final m.l.d component, @NonNull final View root) {
        // One slot and no id map: only the root LinearLayout at index 0.
        this(component, root, ViewDataBinding.g(component, root, 1, null));
    }

    private EmptyBindingImpl(final m.l.d component, final View root, final Object[] bindings) {
        // Zero local fields and no child views for the parent.
        super(component, root,0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(m.l.g.a.dataBinding, this);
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

    @Override
    public boolean d() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
