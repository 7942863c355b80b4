/*
 * Callback reporting that the item at an index became checked or unchecked.
 */
package app.main.callback;

public interface CheckedCallback {
    void onCheckedChange(int index, boolean isChecked);
}
