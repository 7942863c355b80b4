/*
 * Single-method callback that delivers an integer count to its listener.
 */
package app.main.callback;

public interface CountCallback {

    void onCount(int count);
}
