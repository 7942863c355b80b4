/*
 * Shows a list screen titled with the Genre passed in the launching intent under
 * AROUTER_KEY_MORE_VIDEO, with back and search buttons. Both buttons use OnNoDoubleClickListener.
 * onClick hands the raw click to CommonUtils.handleClick, while onNoDoubleClick holds the action:
 * going back through the back-press dispatcher, or routing to the search screen.
 */
package com.obleza.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obleza.db.entity.Genre;

import java.util.HashMap;

import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;
import app.ui.base.BaseActivity;
import app.ui.base.OnNoDoubleClickListener;
import app.util.CommonUtils;

@Route(path = "/activity_main_module/more_video_list")
public final class MoreVideoListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle paramBundle) {

        super.onCreate(paramBundle);
        setContentView(LayoutRes.activity_more_list);

        Intent intent = this.getIntent();

        // Retrieve the Genre
        Genre genre = (Genre) (intent != null ? intent.getSerializableExtra("AROUTER_KEY_MORE_VIDEO") : null);
        TextView titleView = (TextView) this.findCachedViewById(ViewIds.tvTitle);
        String mMorePlayIC = genre != null ? genre.getName() : null;
        titleView.setText(mMorePlayIC);

        // Go back when the back button is clicked
        ((FrameLayout) this.findCachedViewById(ViewIds.backLayout))
                .setOnClickListener(new OnNoDoubleClickListener() {

                    @Override
                    public void onClick(View paramView) {
                        CommonUtils.handleClick(this, paramView);
                    }

                    @Override
                    public void onNoDoubleClick(View paramView) {
                        // Goes through the dispatcher so that any registered back-press callbacks
                        // run before the default handling.
                        MoreVideoListActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    }
                });

        // Navigate to the search screen when the search button is clicked
        ((FrameLayout) this.findCachedViewById(ViewIds.search))
                .setOnClickListener(new SearchNavigationListener());

    }

    public View findCachedViewById(int item) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup is cached as null and so retried on every later call for that id.
        View cached = (View) this.viewCache.get(item);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(item);
            this.viewCache.put(item, view);
        }
        return view;
    }

    public HashMap viewCache;
}
