package app.login;

import com.obleza.main.present.UnlockMorePresenter;

import s.p.c.h;

/**
 * Shared factory instance; every invoke call returns a new UnlockMorePresenter.
 */
public final class PresenterFactory extends h implements s.p.b.a<UnlockMorePresenter> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public UnlockMorePresenter invoke() {
        return new UnlockMorePresenter();
    }

    public PresenterFactory() {
        super(0);
    }
}
