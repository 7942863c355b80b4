package app.banner.lib.widget;

import android.content.Context;
import android.view.View;

/** Builds the view of one banner page for the item at its real position. */
public interface ViewFactory {
    View createView(Context context, int position, Object item);
}
