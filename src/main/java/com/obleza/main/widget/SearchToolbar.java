/*
 * Search bar built from a data-bound layout that is inflated into itself, with the binding giving
 * access to its cancel text and input field. Once inflation from XML finishes, the cancel view is
 * wired to go back, the search area to submit a cleaned keyword, and the keyboard search action to
 * submit the raw text. Both submit paths deliver their text through the TextCallback held in
 * listener. The input field takes focus as the last setup step.
 */
package com.obleza.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.ui.LayoutRes;
import app.main.ui.ViewIds;
import app.main.callback.TextCallback;
import app.main.databinding.SearchTitleBinding;

import java.util.HashMap;

/**
 * 搜索工具栏
 * <p>
 * SearchToolbar
 */
public final class SearchToolbar extends RelativeLayout {

    public TextCallback listener;
    public SearchTitleBinding binding;

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so its children already exist when onFinishInflate
        // looks them up by id.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.search_toolbar, this, true);
        this.binding = (SearchTitleBinding) binding;
    }

    public final SearchTitleBinding getBinding() {
        return binding;
    }

    public final TextView getRightText() {
        return binding.cancelTv;
    }

    public final EditText getInputEt() {
        return binding.searchEditText;
    }

    public final TextCallback getListener() {
        return listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ((TextView) findCachedViewById(ViewIds.title_cancel_tv)).setOnClickListener(new SearchClickListener(0, this));
        ((RelativeLayout) findCachedViewById(ViewIds.title_search_rl)).setOnClickListener(new SearchClickListener(1, this));
        ((AppCompatEditText) findCachedViewById(ViewIds.search_content_et)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; any other editor action only falls
                // through to the false return.
                if (i == 3) {
                    AppCompatEditText searchContentEt = (AppCompatEditText) findCachedViewById(ViewIds.search_content_et);
                    // Empty input is not submitted; unlike the search-area click, this path passes
                    // the text on without removing symbols or trimming.
                    if (TextUtils.isEmpty(String.valueOf(searchContentEt.getText()))) return false;
                    
                    TextCallback listener = getListener();
                    if (listener != null) {
                        AppCompatEditText contentEt = (AppCompatEditText) findCachedViewById(ViewIds.search_content_et);
                        listener.onText(String.valueOf(contentEt.getText()));
                    }
                }
                // Returning false leaves the editor action unconsumed, so the field's default
                // handling still runs.
                return false;
            }
        });
        ((AppCompatEditText) findCachedViewById(ViewIds.search_content_et)).requestFocus();
    }

    public final void setBinding(SearchTitleBinding searchTitleBinding) {
        binding = searchTitleBinding;
    }

    public final void setListener(TextCallback textCallback) {
        listener = textCallback;
    }

    /**
     * A null key leaves the field as it is; otherwise the text is replaced and the cursor is
     * placed after its last character, so key "tv" puts the cursor at 2.
     */
    public final void setSearchKey(String key) {
        if (key != null) {
            EditText editText = (AppCompatEditText) findCachedViewById(ViewIds.search_content_et);
            if (editText != null) {
                editText.setText(key);
            }
            EditText editText2 = (AppCompatEditText) findCachedViewById(ViewIds.search_content_et);
            if (editText2 != null) {
                editText2.setSelection(key.length());
            }
        }
    }

    public HashMap viewCache;

    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }
}
