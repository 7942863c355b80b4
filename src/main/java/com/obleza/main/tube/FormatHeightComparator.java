/*
 * A Comparator over video formats used by PlayerResponseHandler to sort its filtered format list.
 */
package com.obleza.main.tube;

import com.obleza.main.model.SimpleYoutubeResponse;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

// orders formats by height, highest first
public final class FormatHeightComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    // Swapping the arguments reverses the order. With heights 360 and 720, compare(360, 720)
    // yields a positive value, so the 720 entry sorts first.
    return Intrinsics.compare(((SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse) second).height,
        ((SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse) first).height);
  }
}
