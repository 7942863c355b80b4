/*
 * Holds the top icon and episode text view of an episode header row. Both fields are final, so
 * they are set once from the subclass constructor and never reassigned.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EpisodeTopBinding extends ViewDataBinding {

    public final ImageView epiTopIcon;

    public final TextView episodeTv;

    public EpisodeTopBinding(Object component, View root, int localFieldCount,
            ImageView epiTopIcon, TextView episodeTv) {
        super(component, root, localFieldCount);
        this.epiTopIcon = epiTopIcon;
        this.episodeTv = episodeTv;
    }

}
