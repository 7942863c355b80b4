/*
 * Supplies Kotlin zero-argument factories that build presenters; each invoke returns a new
 * instance, and the shared INSTANCE singletons serve as initializers such as the activity's lazy
 * presenter.
 */
package com.obleza.main;

import com.obleza.main.present.SearchPresenter;
import com.obleza.main.present.UnlockMorePresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<UnlockMorePresenter> implements Function0<UnlockMorePresenter> {
    public static final PresenterFactory INSTANCE;

    /**
     * Runs once per lazy initialization, creating an UnlockMorePresenter with no arguments.
     */
    @Override // s.p.b.Function0
    public final UnlockMorePresenter invoke() {
        return new UnlockMorePresenter();
    }

    public PresenterFactory() {
        // 0 is the function arity passed to Lambda.
        super(0);
    }

    static {
        PresenterFactory presenterFactory = new PresenterFactory();
        INSTANCE = presenterFactory;
    }

    /**
     * Same pattern as the outer class, producing SearchPresenter instances.
     */
    public static final class Search extends Lambda<SearchPresenter> implements Function0<SearchPresenter> {

        public static final Search INSTANCE;

        // Method to create a new SearchPresenter instance
        @Override
        public SearchPresenter invoke() {
            return new SearchPresenter();
        }

        public Search() {
            super(0);
        }

        static {
            INSTANCE = new Search();
        }

    }
}
