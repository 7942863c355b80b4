/*
 * Success handler for a fetched HomeModel. A model with null or empty genres is reported as a
 * null-pointer error through TextHelper.reportNullPointer on the callback. Any other model is
 * saved with HomeSaveEmitter through RxHelper.subscribeDefault and then passed to onSuccess.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import app.text.TextHelper;
import app.util.RxHelper;
import com.obleza.db.entity.HomeModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

public final class HomeModelHandler extends Lambda implements Function1 {
    public final ResultCallback errorCallback;

    public HomeModelHandler(ResultCallback resultCallback) {
        super(1);
        this.errorCallback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        HomeModel homeModel = (HomeModel) obj;
        Intrinsics.checkNotNullParameter(homeModel, "homeModel");
        Collection genres = homeModel.getGenres();
        // An empty genre list is treated the same as a missing one, so the callback's onSuccess
        // never sees a home model without genres.
        if (genres == null || genres.isEmpty()) {
            TextHelper.reportNullPointer(this.errorCallback);
        } else {
            // Saving is started before onSuccess is called; the callback gets the same model
            // instance that is being stored.
            RxHelper.subscribeDefault(new HomeSaveEmitter(homeModel));
            this.errorCallback.onSuccess(homeModel);
        }
        return Unit.INSTANCE;
    }
}
