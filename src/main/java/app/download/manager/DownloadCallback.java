package app.download.manager;

/**
 * Listener told when a download is handed to the download service, or when it could not be.
 */
public interface DownloadCallback {

    void onStart();

    void onError();
}
