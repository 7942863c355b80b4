/*
 * Receives hot search data for a search fragment, stores it in the view model's LiveData and then
 * renders it, both only while the activity is available.
 */
package app.download.ui;

import com.obleza.db.entity.HotSearchModel;
import com.obleza.main.fragment.SearchBaseFragment;
import app.net.callback.ResultCallback;

public final class HotSearchCallback implements ResultCallback {
    public final SearchBaseFragment fragment;

    public HotSearchCallback(SearchBaseFragment searchBaseFragment) {
        this.fragment = searchBaseFragment;
    }

    @Override
    public void onError(Throwable ex) {
        // Errors cause no UI change; the result of this availability check is discarded.
        fragment.isActivityAvailable();
    }

    @Override
    public void onSuccess(Object o) {
        HotSearchModel hotSearchModel = (HotSearchModel) o;
        if (fragment.isActivityAvailable()) {
            fragment.getViewModel().getHotSearchLiveData().setValue(hotSearchModel);
            fragment.showHotSearch(hotSearchModel);
        }
    }
}
