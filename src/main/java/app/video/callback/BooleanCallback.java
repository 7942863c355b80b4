/*
 * Single-method callback that delivers a boolean result.
 */
package app.video.callback;

public interface BooleanCallback {
  void onResult(boolean value);
}
