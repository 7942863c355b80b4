/*
 * Callback that delivers a long identifier together with its name string.
 */
package app.main.callback;

public interface IdNameCallback {
    void onIdName(long id, String name);
}
