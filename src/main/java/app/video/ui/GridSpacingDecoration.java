/*
 * Item decoration for a three-column grid. Every item gets spacing below it. The left column gets
 * two thirds of spacing on its right, the middle column one third on each side, and the right
 * column two thirds on its left.
 */
package app.video.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  public final int edgeSpacing;
  public final int middleSpacing;
  public final int spacing;
  public final int spanCount;

  public GridSpacingDecoration(int spanCount, int spacing) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    // Integer division: spacing 10 gives edgeSpacing 6 and middleSpacing 3.
    this.edgeSpacing = (spacing / 3) * 2;
    this.middleSpacing = spacing / 3;
  }

  @Override
  public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    // Reset first, so items get no offsets when there is no layout manager or the column is not
    // handled.
    rect.set(0, 0, 0, 0);
    RecyclerView.LayoutManager adapter = recyclerView.getLayoutManager();
    if (adapter != null) {
      // column of the item within its row
      int span = ((GridLayoutManager) adapter).getPosition(view) % this.spanCount;
      // Only columns 0 to 2 are handled, so with spanCount above 3 the items in column 3 and
      // beyond keep zero offsets.
      if (span == 0) {
        rect.set(0, 0, this.edgeSpacing, this.spacing);
      } else if (span == 1) {
        rect.set(this.middleSpacing, 0, this.middleSpacing, this.spacing);
      } else if (span == 2) {
        rect.set(this.edgeSpacing, 0, 0, this.spacing);
      }
    }
  }
}
