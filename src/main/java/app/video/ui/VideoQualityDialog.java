/*
 * Dialog that lists video quality options and sits at the bottom of the screen. The caller sets
 * videoUrls and itemClickListener before the dialog is first created. onCreate builds the list
 * with VideoQualityAdapter and wires the cancel text to dismiss. onStart stretches the window to
 * full width at the bottom edge.
 */
package app.video.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.LayoutRes;
import app.video.StyleRes;
import app.main.ui.ViewIds;
import app.ui.adapter.VideoQualityAdapter;

import com.obleza.main.model.VideoPlayBean;

import java.util.ArrayList;

public final class VideoQualityDialog extends Dialog {
  public ArrayList<VideoPlayBean.VideoUrlInfo> videoUrls;
  public VideoQualityAdapter.OnQualityClickListener itemClickListener;

  // When bit 2 of defaultsMask is set, the spinKit_dialog style is used instead of themeResId.
  public VideoQualityDialog(Context context, int themeResId, int defaultsMask) {
    super(context, (defaultsMask & 2) != 0 ? StyleRes.spinKit_dialog : themeResId);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(LayoutRes.dl_dialog_video_quality);
    // A touch outside does not close the dialog; the cancel text dismisses it.
    setCanceledOnTouchOutside(false);
    // Both fields are read only here, so setting them after the first show does not update the
    // list. With null videoUrls, the recycler gets no adapter.
    if (this.videoUrls != null) {
      ((RecyclerView) findViewById(ViewIds.recycler)).setLayoutManager(new LinearLayoutManager(getContext()));
      VideoQualityAdapter adapter = new VideoQualityAdapter(this.videoUrls);
      // The listener is copied at creation time, so replacing itemClickListener later does not
      // reach the adapter.
      adapter.qualityListener = this.itemClickListener;
      RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.recycler);
      recyclerView.setAdapter(adapter);
    }
    ((TextView) findViewById(ViewIds.tvCancel)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        VideoQualityDialog.this.dismiss();
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getWindow();
    if (window != null) {
      // Removing the decor padding lets the content reach the screen edges.
      window.getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams attributes = window.getAttributes();
      // 81 is Gravity.BOTTOM (80) combined with CENTER_HORIZONTAL (1).
      attributes.gravity = 81;
      // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a full-width sheet that is as tall as
      // its content.
      attributes.width = -1;
      attributes.height = -2;
      window.setAttributes(attributes);
    }
  }
}
