/*
 * Keeps the chosen download folder in the private preferences file mobile_tv_download under the
 * key download_path, and decides whether it is the app's default folder. Reads repair the stored
 * value: a missing or vanished path is replaced by the default folder, which is also written back.
 * The static application must be assigned before getInstance() or any path lookup, since those
 * dereference it.
 */
package app.download.prefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * <pre>
 *     @desc   : 下载路径的偏好存储
 * </pre>
 */
public final class DownloadPathStore {

    public static Application application;

    public SharedPreferences preferences;
    public static DownloadPathStore instance;

    public static final Companion companion = new Companion(null);

    /**
     * The marker argument is ignored; only the context's preferences are kept.
     */
    public DownloadPathStore(Context context, DefaultConstructorMarker marker){
        SharedPreferences sharedPreferences = context.getSharedPreferences("mobile_tv_download", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }

    public DownloadPathStore(Context context) {
        this(context, null);
    }

    /**
     * The one store, made on the application at first use.
     */
    public static DownloadPathStore getInstance() {
        if (instance == null) {
            instance = new DownloadPathStore(application);
        }
        return instance;
    }

    /**
     * True when downloads go to a path of the user's choice, kept by the SD card's manager.
     */
    public final boolean useNewDownloader() {
        return !isDefaultPath();
    }

    /**
     * Example: with external dir /x/files, a stored /x/files or the internal files dir gives true,
     * while an existing /y/Movies gives false. When external storage is unavailable, the
     * comparison is against an empty string, which a non-empty path never equals.
     */
    public final boolean isDefaultPath() {
        String downloadPath = getDownloadPath();
        if (TextUtils.isEmpty(downloadPath)) {
            return true;
        }
        File externalFilesDir = application.getExternalFilesDir((String) null);
        String str = "";
        if (externalFilesDir != null) {
            String absolutePath = externalFilesDir.getAbsolutePath();
            if (absolutePath != null) {
                str = absolutePath;
            }
        }
        File filesDir = application.getFilesDir();
        String absolutePath2 = filesDir.getAbsolutePath();
        if (TextUtils.equals(downloadPath, str) || TextUtils.equals(downloadPath, absolutePath2)) {
            return true;
        }
        return false;
    }

    /**
     * Network play or an empty path resets the store to the default folder, and the returned path
     * is discarded. Any other path is saved without checking that it exists; getDownloadPath()
     * replaces it later if it does not.
     */
    public final void updateDownloadPath(boolean isNetPlay, String downloadPath) {
        if (isNetPlay) {
            getDefaultDownloadPath();
        } else if (TextUtils.isEmpty(downloadPath)) {
            getDefaultDownloadPath();
        } else {
            setDownloadPath(downloadPath);
        }
    }

    public final String getDefaultDownloadPath() {
        File externalFilesDir = application.getExternalFilesDir((String) null);
        // Unlike isDefaultPath(), this uses the external dir only if it also exists; the chosen
        // path is persisted before it is returned.
        if (externalFilesDir == null || !externalFilesDir.exists()) {
            File filesDir = application.getFilesDir();
            setDownloadPath(filesDir.getAbsolutePath());
            String absolutePath = filesDir.getAbsolutePath();
            return absolutePath;
        }
        setDownloadPath(externalFilesDir.getAbsolutePath());
        String absolutePath2 = externalFilesDir.getAbsolutePath();
        return absolutePath2;
    }

    public final String getDownloadPath() {
        String downloadPath = preferences.getString("download_path", (String) null);
        if (TextUtils.isEmpty(downloadPath)) {
            downloadPath = getDefaultDownloadPath();
        } else if (!new File(downloadPath).exists()) {
            downloadPath = getDefaultDownloadPath();
        }
        return downloadPath;
    }

    public final void setDownloadPath(String downloadPath) {
        // apply() updates the in-memory values at once and writes the file asynchronously, so an
        // immediate read already sees the new path.
        preferences.edit().putString("download_path", downloadPath).apply();
    }

    public final boolean isNetPlay() {
        // Defaults to false when the key was never written; nothing in this class writes it.
        return preferences.getBoolean("is_net_play", false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
