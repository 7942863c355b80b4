/*
 * AsyncTask that turns an image URL into a Bitmap on a background thread by waiting on a
 * fixed-size request, then gives the result to the listener on the main thread. A failure is
 * printed and yields null. A null bitmap or a null listener means no callback at all.
 */
package app.image.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.component.c;
import app.component.h;
import n.c.a.r.d;
import n.c.a.t.e;

/**
 * 同步加载图片
 */

public final class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

    public final Context context;

    public final String url;

    public final BitmapLoadListener listener;

    public BitmapLoadTask(Context context, String url, BitmapLoadListener listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    /**
     * Runs off the main thread, so waiting on the request here does not block the UI; any
     * exception while building or waiting is caught, and null is returned.
     */
    @Override public Bitmap doInBackground(Void... voids) {
        Bitmap bitmap = null;
        try {
            h bitmapRequestBuilder = c.d(context)
                    .h()
                    .I(url);

            // blocks until the 360x480 bitmap is ready
            d target = new d(360, 480);
            // The same object is passed as both of the first two arguments before get is called on
            // it below.
            bitmapRequestBuilder.F(target, target, bitmapRequestBuilder, e.b);
            bitmap = (Bitmap) target.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override public void onPostExecute(Bitmap bitmap) {
        // Because of this check a failed load is silent: the listener is never called with null,
        // so callers must handle the no-callback case themselves.
        if (bitmap != null && listener != null) {
            listener.onBitmapLoaded(bitmap);
        }
    }
}
