/*
 * Search screen whose presenter is created lazily and registered as a lifecycle observer in
 * onCreate. performSearch cleans a raw query and passes the result to saveSearchKeyword only when
 * something is left. It strips double quotes, then each character in a set of ASCII and full-width
 * punctuation, then leading and trailing characters at or below the space code. Query events from
 * the toolbar go to a SearchQueryListener built with this activity.
 */
package com.obleza.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obleza.main.present.SearchPresenter;
import com.obleza.main.widget.SearchToolbar;

import java.util.HashMap;
import java.util.regex.Pattern;

import app.main.ui.LayoutRes;
import app.main.ui.SearchQueryListener;
import app.main.ui.ViewIds;
import app.ui.base.BaseActivity;
import app.util.CommonUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

@Route(path = "/activity_main_module/search")
public final class SearchActivity extends BaseActivity {

    public final Lazy presenter;

    // Perform the search operation if the input text is not empty
    public static final void performSearch(SearchActivity activity, String input) {
        // Null or empty input ends the method with no presenter call.
        if (!TextUtils.isEmpty(input)) {

            // Clean up the input text by removing special characters and trimming spaces
            String withoutQuotes = (new Regex("\"")).replace(input, "");
            String cleaned = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(withoutQuotes).replaceAll("");

            int end = cleaned.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // Codes up to 32 count as whitespace. The loop first advances start, and once
                // start sits on a non-whitespace character it moves end back instead.
                boolean isWhitespace = Intrinsics.compare(cleaned.charAt(startFound ? end : start), 32) <= 0;

                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }

                if (!isWhitespace) {
                    break;
                }
                end--;
            }

            // For all-blank input, start passes end and the substring is empty, so nothing is
            // saved. For example, input with spaces, cat in quotes and a trailing ! becomes "  cat
            // !", then "  cat ", then "cat".
            String keyword = cleaned.subSequence(start, end + 1).toString();

            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            SearchPresenter searchPresenter = (SearchPresenter) activity.presenter.getValue();
            searchPresenter.saveSearchKeyword(keyword);
        }
    }

    public SearchActivity() {
        // The Lazy defers creating the presenter until the first getValue, which onCreate triggers
        // when it registers the presenter.
        presenter = CommonUtils.lazy(PresenterFactory.Search.INSTANCE);
    }


    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(LayoutRes.activity_search);
        // Registering the presenter lets it receive this activity's lifecycle events.
        getLifecycle().addObserver((SearchPresenter) presenter.getValue());
        ((SearchToolbar) this.findCachedViewById(ViewIds.searchBar)).setListener(new SearchQueryListener(this));

    }

    public HashMap viewCache;

    public View findCachedViewById(int item) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Same id cache as the other screens. A null result is stored and looked up again on the
        // next call.
        View cached = (View) this.viewCache.get(item);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(item);
            this.viewCache.put(item, view);
        }
        return view;
    }

}
