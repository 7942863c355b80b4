/*
 * Callback contract for ad loaders: subclasses must implement onResult, and the other hooks
 * default to doing nothing.
 */
package ads.base;

public abstract class AdListener {

    /** 重点回调，其余回调可有可无 */
    public abstract void onResult(Object o, int... extras);

    public void onFailed(int errorCode) {}

    public void onProgress(int progress) {}

    public void onReady() {}

    public void onShown() {}

    public void onDismissed() {}
}
