/*
 * ViewModel exposing one MutableLiveData of HotSearchModel. It is created through Creator on the
 * first getter call, and the same instance is returned afterwards.
 */
package app.search.model;

import com.obleza.db.entity.HotSearchModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HotSearchViewModel extends ViewModel {
  public final Lazy holder$delegate = LazyKt.lazy(Creator.INSTANCE);

  public final MutableLiveData<HotSearchModel> getHotSearchLiveData() {
    return (MutableLiveData) this.holder$delegate.getValue();
  }
}
