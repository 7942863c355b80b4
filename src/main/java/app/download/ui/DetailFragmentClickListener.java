/*
 * Click listener that sends every click, from any view it is attached to, to toggleEditMode on the
 * DLDetailFragment given to its constructor.
 */
package app.download.ui;

import android.view.View;

import com.obleza.main.fragment.DLDetailFragment;

public final class DetailFragmentClickListener implements View.OnClickListener {
    public final DLDetailFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.toggleEditMode();
    }

    public DetailFragmentClickListener(DLDetailFragment fragment) {
        this.fragment = fragment;
    }
}
