package com.obleza.main.tube;

import com.obleza.main.model.SimpleYoutubeResponse;

import java.util.Comparator;

import n.f.c.r.j;

// orders formats by height, highest first
public final class FormatHeightComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    // Both elements are cast to FormatsResponse, so any other element type throws
    // ClassCastException.
    return j.z(((SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse) second).height,
        ((SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse) first).height);
  }
}
