package app.search.model;

import com.obleza.db.entity.HotSearchModel;

import m.q.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one shared instance serves. Every invoke builds a new holder.
 */
public final class Creator extends Lambda implements Function0<r_2<HotSearchModel>> {
  public static final Creator INSTANCE = new Creator();

  public Creator() {
    super(0);
  }

  @Override
  public final r_2<HotSearchModel> invoke() {
    return new r_2<>();
  }
}
