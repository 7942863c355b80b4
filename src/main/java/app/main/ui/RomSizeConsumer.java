/*
 * Receives the storage text and shows it in tvRomSize with its last six characters highlighted.
 */
package app.main.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.obleza.main.VideoDownloadActivity;

/**
 *  高亮显示ROM空间
 */
public final class RomSizeConsumer<T> implements io.reactivex.functions.Consumer {

	@Override public void accept(Object o) {
		String it = (String)o;
		// Null, empty or texts of seven characters or fewer are ignored; for a 10-character text
		// the highlight covers indexes 4 to 10.
		if (!TextUtils.isEmpty(it) && it.length() > 7) {
			final TextView tvRomSize = (TextView) this.activity.findViewCached(R.id.tvRomSize);

			tvRomSize.setText(this.activity.highlightText(it, it.length() - 6, it.length()));
		}

	}
	public RomSizeConsumer(final VideoDownloadActivity videoDownloadActivity) {
		this.activity = videoDownloadActivity;
	}

	public final VideoDownloadActivity activity;
}
