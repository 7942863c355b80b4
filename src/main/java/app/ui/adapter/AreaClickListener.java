/*
 * Click handler for one area row. It passes the row's bound position to the adapter's current
 * select listener and does nothing while that listener is null.
 */
package app.ui.adapter;

public final class AreaClickListener implements android.view.View.OnClickListener {
    public final app.ui.adapter.AreaAdapter adapter;
    public final int position;

    @java.lang.Override
    public final void onClick(android.view.View it) {
        AreaAdapter.AreaSelectListener listener = adapter.listener;
        if (listener != null) {
            listener.onAreaSelected(position);
        }
    }

    public AreaClickListener(app.ui.adapter.AreaAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
}
