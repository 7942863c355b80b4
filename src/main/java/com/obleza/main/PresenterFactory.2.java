package com.obleza.main;

import com.obleza.main.present.SearchPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory for the lazy presenter. Every invoke returns a new SearchPresenter.
 */
public final class PresenterFactory extends Lambda<SearchPresenter> implements Function0<SearchPresenter> {

    public static final PresenterFactory INSTANCE;

    // Method to create a new SearchPresenter instance
    @Override
    public SearchPresenter invoke() {
        return new SearchPresenter();
    }

    public PresenterFactory() {
        // 0 is the function's arity.
        super(0);
    }

    static {
        INSTANCE = new PresenterFactory();
    }

}
