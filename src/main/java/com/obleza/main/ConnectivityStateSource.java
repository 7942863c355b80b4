/*
 * Emits 1 to each subscriber when DownloadQueueManager reports pending downloads and 2 when it
 * does not, one value per subscription. The shared instance is built in the static initializer for
 * use with Observable.create.
 */
package com.obleza.main;

import app.download.manager.DownloadQueueManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ConnectivityStateSource<T> implements ObservableOnSubscribe<Integer> {
    final public static ConnectivityStateSource instance;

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
        ConnectivityStateSource i = new ConnectivityStateSource();
        instance = i;
    }
}
