/*
 * Turns the URL-encoded video info body into a SimpleYoutubeResponse and delivers it through the
 * ResultCallback. It decodes the body as UTF-8, cuts out the player_response JSON between two
 * fixed markers and parses it. It then requires a playability status of ok and a non-null
 * streaming format list. Formats are filtered in place down to those whose mimeType contains
 * video/mp4, then sorted with FormatHeightComparator. Each failed check sends a
 * NullPointerException with a message to onError and returns at once.
 */
package com.obleza.main.tube;

import android.text.TextUtils;

import app.net.callback.ResultCallback;

import com.obleza.main.model.SimpleYoutubeResponse;

import io.reactivex.functions.Consumer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.orhanobut.logger.Logger;

public final class PlayerResponseHandler<T> implements Consumer<String> {
  public final ResultCallback callback;
  /**
   * Prefix placed before the playability line that gets logged.
   */
  public final String tag;

  public PlayerResponseHandler(ResultCallback resultCallback, String tag) {
    this.callback = resultCallback;
    this.tag = tag;
  }

  @Override
  public final void accept(String body) throws Exception {
    String decode = URLDecoder.decode(body, "utf-8");

    // Example: for the decoded text a&player_response={"x":{}}&b, startMarker is found at 2 and
    // endMarker at 24. The cut therefore runs from index 2 + 17 - 1 = 18, the opening brace, up to
    // but not including 24 + 3 - 1 = 26, the ampersand, which gives {"x":{}}.
    String startMarker = "player_response={";
    String endMarker = "}}&";

    int startPosition = 0;
    int endPosition = 0;
    if (decode != null) {
      startPosition = decode.indexOf(startMarker);
    }

    if (decode != null) {
      endPosition = decode.indexOf(endMarker);
    }

    // cut out the JSON object: keep its opening and closing braces, drop the trailing '&'
    String substring = decode
        .subSequence(startPosition + startMarker.length() - 1, endPosition + endMarker.length() - 1).toString();

    if (TextUtils.isEmpty(substring)) {
      this.callback.onError(new NullPointerException("response is null"));
      return;
    }

    SimpleYoutubeResponse youtubeResponse = SimpleYoutubeResponse.parseResponse(substring);

    SimpleYoutubeResponse.PlayabilityStatus playabilityResponse = youtubeResponse.playabilityStatus;

    // Both the status object and its status text are checked here, before the status is logged and
    // compared below.
    if (playabilityResponse == null || playabilityResponse.status == null) {
      this.callback
          .onError(new NullPointerException("playabilityStatus or playabilityStatus.status is null"));
      return;
    }

    String logMessage = this.tag + "tube can play = " + youtubeResponse.playabilityStatus.status;

    Logger.log(Logger.ERROR, null, logMessage, null);

    String status = youtubeResponse.playabilityStatus.status;

    // Lowercasing lets OK and Ok pass as well. Any other status is reported with the response's
    // reason as the exception message.
    String lowerCase = status.toLowerCase();

    String okStatus = "ok";
    if (!Intrinsics.areEqual(lowerCase, okStatus)) {
      this.callback.onError(new NullPointerException(youtubeResponse.playabilityStatus.reason));
      return;
    }

    // 过滤
    SimpleYoutubeResponse.StreamingDataResponse streamingDataResponse = youtubeResponse.streamingData;

    if (streamingDataResponse == null) {
      this.callback
          .onError(new NullPointerException("streamingData or streamingData.formats is null"));
      return;
    }

    ArrayList<SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse> formats = streamingDataResponse.formats;
    if (formats == null) {
      this.callback
          .onError(new NullPointerException("streamingData or streamingData.formats is null"));
      return;
    }


    Iterator<SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse> it = formats.iterator();

    while (it.hasNext()) {
      SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse video = it.next();
      String mimeType = video.mimeType;

      String mp4MimeType = "video/mp4";

      // The false argument makes the match case-sensitive. A type such as video/mp4; codecs=avc1
      // is kept, while video/webm is removed.
      boolean isMp4 = StringsKt.contains(mimeType, mp4MimeType,
          false);

      boolean shouldRemove = !isMp4;

      if (shouldRemove) {
        // Removing through the iterator edits the response's own formats list, which the sort and
        // the empty check below then read.
        it.remove();
      }
    }


    List videoList = youtubeResponse.streamingData.formats;
    // Only lists with two or more formats are sorted.
    if (videoList.size() > 1) {
      java.util.Collections.sort(videoList,
          new FormatHeightComparator<>());
    }


    boolean videoListIsNull = false;

    Collection videoList1 = youtubeResponse.streamingData.formats;
    // A list that had no mp4 entries is empty after the filter and ends here with an error.
    if (videoList1 != null && !videoList1.isEmpty()) {
      videoListIsNull = false;
    } else {
      videoListIsNull = true;
    }


    if (videoListIsNull) {
      this.callback.onError(new NullPointerException("video list is null"));
      return;
    }

    // The whole response goes to onSuccess, carrying the filtered and sorted formats list.
    this.callback.onSuccess(youtubeResponse);
  }
}
