/*
 * Shows one of three states over a content area: a progress bar, an error icon with message text,
 * or nothing. The child views come from the view_loading layout inflated in the constructor. Each
 * state method looks them up through findCachedView, so switching states again does not repeat
 * findViewById walks.
 */
package com.obleza.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import app.databinding.IdResources;
import app.databinding.LayoutResources;

public final class LoadingView extends RelativeLayout {

	/**
	 * Creates the map on first use and keys it by view id. A lookup that finds nothing stores
	 * null, so that id is searched again on every later call.
	 */
	public View findCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	public LoadingView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		LayoutInflater.from(context).inflate(LayoutResources.view_loading, this);
	}

	/**
	 * Hides the four children with GONE (8) but leaves this layout's own visibility as it was.
	 */
	public final void hideAll() {
		ProgressBar loading = (ProgressBar) findCachedView(IdResources.loading);
		loading.setVisibility(8);
		ImageView iv_error = (ImageView) findCachedView(IdResources.iv_error);
		iv_error.setVisibility(8);
		TextView tv_error = (TextView) findCachedView(IdResources.tv_error);
		tv_error.setVisibility(8);
		TextView btn_retry = (TextView) findCachedView(IdResources.btn_retry);
		btn_retry.setVisibility(8);
	}

	/**
	 * Unlike showLoading, this also makes the whole view visible, so it still shows after a caller
	 * has hidden it. The retry button stays hidden.
	 */
	public final void showError(String msg) {
		ProgressBar loading = (ProgressBar) findCachedView(IdResources.loading);
		loading.setVisibility(8);
		TextView tv_error = (TextView) findCachedView(IdResources.tv_error);
		tv_error.setVisibility(0);
		TextView btn_retry = (TextView) findCachedView(IdResources.btn_retry);
		btn_retry.setVisibility(8);
		ImageView iv_error = (ImageView) findCachedView(IdResources.iv_error);
		iv_error.setVisibility(VISIBLE);
		setVisibility(VISIBLE);
		TextView tv_error2 = (TextView) findCachedView(IdResources.tv_error);
		tv_error2.setText(msg);
	}

	/**
	 * Leaves this layout's own visibility untouched, so a hidden LoadingView stays hidden. Here 0
	 * is VISIBLE.
	 */
	public final void showLoading() {
		ProgressBar loading = (ProgressBar) findCachedView(IdResources.loading);
		loading.setVisibility(0);
		ImageView iv_error = (ImageView) findCachedView(IdResources.iv_error);
		iv_error.setVisibility(8);
		TextView tv_error = (TextView) findCachedView(IdResources.tv_error);
		tv_error.setVisibility(8);
		TextView btn_retry = (TextView) findCachedView(IdResources.btn_retry);
		btn_retry.setVisibility(8);
	}

	public HashMap viewCache;

}
