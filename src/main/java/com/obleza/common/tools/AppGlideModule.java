/*
 * Configures Glide's disk cache. It goes in a glide folder under the external cache directory when
 * external storage is mounted and that directory exists, and under the app's internal cache
 * directory otherwise.
 */
package com.obleza.common.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

	/**
	 * Always holds the internal cache path, even when the disk cache itself goes to external
	 * storage.
	 */
	public String cachePath;

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		File cacheDir = context.getCacheDir();
		cachePath = cacheDir.getPath();
		// Prefer the external cache directory when external storage is mounted
		String basePath = cachePath;
		if ("mounted".equals(Environment.getExternalStorageState())) {
			File externalCacheDir = context.getExternalCacheDir();
			if (externalCacheDir != null) {
				String absolutePath = externalCacheDir.getAbsolutePath();
				if (absolutePath != null) {
					basePath = absolutePath;
				}
			}
		}
		final String path = basePath + "/glide";
		// The cap is in bytes: 600 × 1024 × 1024 = 629,145,600, which is 600 MiB.
		builder.setDiskCache(new DiskLruCacheFactory(path, 600L * 1024 * 1024));
	}

}
