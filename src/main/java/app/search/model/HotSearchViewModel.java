package app.search.model;

import com.obleza.db.entity.HotSearchModel;

import kotlin.Lazy;

import m.q.r_2;
import m.q.x;

import n.f.c.r.j;

public final class HotSearchViewModel extends x {
  /**
   * Created on first access, then the same holder is returned.
   */
  public final Lazy holder$delegate = j.J0(Creator.INSTANCE);

  public final r_2<HotSearchModel> getHotSearchList() {
    return (r_2) this.holder$delegate.getValue();
  }
}
