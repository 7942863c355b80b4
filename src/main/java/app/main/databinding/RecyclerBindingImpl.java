package app.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public class RecyclerBindingImpl extends RecyclerBinding {

    public long dirtyFlags = -1L;

    public RecyclerBindingImpl(@Nullable final m.l.d component, @NonNull final View root) {
        // One slot and no id map: the root view itself is taken as the RecyclerView at index 0, so
        // the layout root must be a RecyclerView.
        super(component, root,0
                ,(RecyclerView) ViewDataBinding.g(component, root, 1, null)[0]);
        this.recyclerView.setTag(null);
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

    /**
     * Returns true until a() resets the flags.
     */
    @Override
    public boolean d() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
