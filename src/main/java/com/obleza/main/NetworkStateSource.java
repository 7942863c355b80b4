/*
 * Emits 1 to each subscriber when DownloadQueueManager reports pending downloads and 2 otherwise,
 * one value per subscription; the shared instance comes from the static initializer for use with
 * Observable.create.
 */
package com.obleza.main;

import app.download.manager.DownloadQueueManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class NetworkStateSource<T> implements ObservableOnSubscribe<Integer> {
    final public static NetworkStateSource instance;

    @Override
    public final void subscribe(ObservableEmitter<Integer> it) {
        boolean pendingDownload = DownloadQueueManager.Companion.getInstance().hasPendingDownloads();
        if (pendingDownload) {
            it.onNext(1);
        } else {
            it.onNext(2);
        }

    }

    static {
        NetworkStateSource i = new NetworkStateSource();
        instance = i;
    }
}
