package app.banner.lib.widget;

import android.view.View;

/** A tap on a banner page, with the page's real position. */
public interface OnPageItemClickListener {
    void onPageItemClick(View view, int position);
}
