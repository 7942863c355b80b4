/*
 * Two-argument callback that, when the flag is true, requests new ad configuration for the given
 * version string, the fixed string "mobile-android" and the app channel, through the presenter's
 * subscribeSafely. Success goes to AdSaveAction, which replaces the stored ads, and errors are
 * dropped by EmptyErrorHandler. A false flag does nothing.
 */
package app.home.tab;

import app.api.NewAdService;
import app.net.ServiceFactory;
import app.util.ChannelUtilsKt;
import com.obleza.main.present.MainPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VersionCheckAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final MainPresenter presenter;

    public VersionCheckAction(MainPresenter mainPresenter) {
        super(2);
        this.presenter = mainPresenter;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Boolean obj, String obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String version = (String) obj2;
        // The version must be non-null even when the flag is false and no request is made.
        Intrinsics.checkNotNullParameter(version, "version");
        if (booleanValue) {
            // Passing this lets AdSaveAction reach the same presenter.
            this.presenter.subscribeSafely(ServiceFactory.instance.createService(NewAdService.class).fetchNewAd(version, "mobile-android", ChannelUtilsKt.getChannel()), new AdSaveAction(this), EmptyErrorHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
