/*
 * Provides a shared no-argument Function0 that creates a new UnlockMorePresenter each time it is
 * invoked. LoginDialog passes INSTANCE to CommonUtils.lazy for its presenter field.
 */
package app.login;

import com.obleza.main.present.UnlockMorePresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<UnlockMorePresenter> implements Function0<UnlockMorePresenter> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public UnlockMorePresenter invoke() {
        return new UnlockMorePresenter();
    }

    public PresenterFactory() {
        super(0);
    }
}
