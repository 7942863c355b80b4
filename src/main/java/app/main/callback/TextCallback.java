/*
 * Single-method callback that hands one string value to its listener.
 */
package app.main.callback;

public interface TextCallback {
    void onText(String str);
}
