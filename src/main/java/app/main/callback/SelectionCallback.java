/*
 * Callback that reports a selected position as an integer.
 */
package app.main.callback;

public interface SelectionCallback {
    void onSelect(int position);
}
