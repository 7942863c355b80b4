package com.obleza.main;

import com.obleza.main.present.UnlockMorePresenter;

import s.p.b.Function0;
import s.p.c.Lambda;

/**
 * Shared zero-argument factory. Every invoke returns a new UnlockMorePresenter, and keeping one
 * instance is left to the caller.
 */
public final class PresenterFactory extends Lambda implements Function0<UnlockMorePresenter> {
    public static final PresenterFactory INSTANCE;

    @Override // s.p.b.Function0
    public final UnlockMorePresenter invoke() {
        return new UnlockMorePresenter();
    }

    public PresenterFactory() {
        super(0);
    }

    static {
        PresenterFactory presenterFactory = new PresenterFactory();
        INSTANCE = presenterFactory;
    }
}
