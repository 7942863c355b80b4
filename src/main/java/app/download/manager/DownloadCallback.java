package app.download.manager;

/**
 * Listener told when a download starts and when it stops.
 */
public interface DownloadCallback {

    void onStart();

    void onStop();
}
