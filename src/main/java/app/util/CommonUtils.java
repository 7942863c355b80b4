package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obleza.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.ui.base.OnNoDoubleClickListener;
import app.video.callback.BooleanCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The shared helpers the screens call: the no-double-click throttle of OnNoDoubleClickListener,
 * sizes, the device id, the storage permission, and a few Kotlin library helpers.
 */
public final class CommonUtils {

    /** Clicks closer together than this, on any OnNoDoubleClickListener, are dropped. */
    public static final long MIN_CLICK_INTERVAL = 500;

    private CommonUtils() {
    }

    /**
     * The onClick of every OnNoDoubleClickListener: passes the click on to onNoDoubleClick unless
     * the last one passed on (by any listener, Holder.lastClickTime is shared) is less than
     * MIN_CLICK_INTERVAL ago.
     */
    public static void dispatchNoDoubleClick(OnNoDoubleClickListener listener, View view) {
        long now = System.currentTimeMillis();
        if (now - OnNoDoubleClickListener.Holder.lastClickTime >= MIN_CLICK_INTERVAL) {
            OnNoDoubleClickListener.Holder.lastClickTime = now;
            listener.onNoDoubleClick(view);
        }
    }

    public static void handleClick(OnNoDoubleClickListener listener, View view) {
        dispatchNoDoubleClick(listener, view);
    }

    public static void dispatchClick(OnNoDoubleClickListener listener, View view) {
        dispatchNoDoubleClick(listener, view);
    }

    public static void onViewClicked(OnNoDoubleClickListener listener, View view) {
        dispatchNoDoubleClick(listener, view);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    @SafeVarargs
    public static <T> List<T> asMutableList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * The id of this device, sent as device_id with feedback: the Android id where the device has
     * one, otherwise an id made once and kept in the app's preferences.
     */
    public static String getDeviceId() {
        Context context = BaseApplication.getAppContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences("mobile_tv", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    /** A video height as a quality label: 720 gives "720P". */
    public static String getQualityName(int height) {
        return height + "P";
    }

    public static String formatSize(long bytes) {
        return FileUtils.formatSize(bytes, false);
    }

    public static String formatFileSize(long bytes) {
        return FileUtils.formatSize(bytes, false);
    }

    public static String powerSize(long bytes) {
        return FileUtils.formatSize(bytes, false);
    }

    /**
     * Reports whether the app may write to shared storage; when it may not and the context is an
     * activity, asks the user (the answer comes to the activity) and reports false.
     */
    public static void requestPermission(Context context, BooleanCallback callback) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
            return;
        }
        Activity activity = ActivityUtilsKt.getActivity(context);
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
        callback.onResult(false);
    }

    public static void checkStoragePermission(Context context, BooleanCallback callback) {
        requestPermission(context, callback);
    }
}
