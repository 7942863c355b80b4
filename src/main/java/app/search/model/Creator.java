/*
 * Factory function passed to LazyKt.lazy in HotSearchViewModel. Each invoke returns a new, empty
 * MutableLiveData, and the lazy holder keeps only the first one.
 */
package app.search.model;

import com.obleza.db.entity.HotSearchModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Creator extends Lambda<MutableLiveData<HotSearchModel>> implements Function0<MutableLiveData<HotSearchModel>> {
  public static final Creator INSTANCE = new Creator();

  public Creator() {
    super(0);
  }

  @Override
  public final MutableLiveData<HotSearchModel> invoke() {
    return new MutableLiveData<>();
  }
}
