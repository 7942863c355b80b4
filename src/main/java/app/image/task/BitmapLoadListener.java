/*
 * Single-method callback through which BitmapLoadTask hands over a loaded, non-null bitmap.
 */
package app.image.task;

import android.graphics.Bitmap;

public interface BitmapLoadListener {

    void onBitmapLoaded(Bitmap bitmap);

}
