/*
 * Click handler shared by the search toolbar's views, where the action code picks the behaviour: 0
 * goes back in the hosting activity, and 1 cleans the typed text and hands it to the toolbar's
 * text callback. The owner is cast to SearchToolbar in both cases, so it must be one.
 */
package com.obleza.main.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;

import app.util.ActivityUtilsKt;
import app.main.ui.ViewIds;
import app.main.callback.TextCallback;

import java.util.regex.Pattern;

/**
 * 搜索工具栏的取消与搜索点击监听器
 * <p>
 * SearchClickListener
 */
public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final Object owner;

    public SearchClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Nothing happens when the toolbar's context leads to no activity.
                ComponentActivity activity = ActivityUtilsKt.getAppCompatActivity(((SearchToolbar) this.owner).getContext());
                if (activity == null) return;

                activity.onBackPressed();
                return;
            case 1:
                AppCompatEditText searchContentEt = (AppCompatEditText) ((SearchToolbar) this.owner).findCachedViewById(ViewIds.search_content_et);
                String keyword = String.valueOf(searchContentEt.getText());
                // 去掉引号和特殊符号，再去除首尾空白
                String withoutQuotes = keyword.replaceAll("\"", "");
                String withoutSymbols = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]")
                        .matcher(withoutQuotes).replaceAll("");
                // For example, typed text  "cat!"  loses its quotes and the exclamation mark, and
                // trimming then leaves cat; text made only of symbols or spaces ends up empty, and
                // no callback is made.
                String trimmed = withoutSymbols.trim();
                if (!TextUtils.isEmpty(trimmed)) {
                    TextCallback listener = ((SearchToolbar) owner).getListener();
                    if (listener != null) {
                        listener.onText(trimmed);
                    }
                    return;
                }
                return;
        }

        throw null;
    }
}
