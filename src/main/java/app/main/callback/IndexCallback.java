/*
 * Single-method callback that passes one integer index to its listener.
 */
package app.main.callback;

public interface IndexCallback {
    void onIndex(int i);
}
