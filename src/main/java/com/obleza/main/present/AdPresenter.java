/*
 * Starts an asynchronous ad load: a shared callback instance is wrapped in an emitter, and the
 * caller's function receives the outcome through a success or a failure wrapper, both built from
 * that same function.
 */
package com.obleza.main.present;

import app.util.ErrorConsumer;
import app.util.SafeEmitter;
import app.util.SuccessConsumer;
import n.app.main.api.AdLoadCallback;
import n.app.main.api.AdLoadFail;
import n.app.main.api.AdLoadSuccess;

import u.a.b0.a.a;
import u.a.c0.c;
import u.a.n_2;

import w.p.b.l;
import w.p.c.j;

/**
 * loadAd passes the same callback to both the success and failure wrappers.
 */
public final class AdPresenter extends BasePresenter {
    public static final void loadAd(AdPresenter adPresenter, final l callback) {
        AdLoadCallback adCallback = AdLoadCallback.INSTANCE;
        AdLoadSuccess success = new AdLoadSuccess(callback);
        AdLoadFail fail = new AdLoadFail(callback);
        j.e(adCallback, "callback");
        j.e(success, "success");
        j.e(fail, "fail");
        n_2 observable = n_2.create(new SafeEmitter(adCallback)).subscribeOn(u.a.h0.a.c).observeOn(a.a());
        // Subscribing starts the load; emitted values pass through SuccessConsumer and errors
        // through ErrorConsumer, so either outcome reaches the caller's function.
        c subscribe = observable.subscribe(new SuccessConsumer(success), new ErrorConsumer(fail));
        j.d(subscribe, "Observable.create<T?> {\n\u2026  fail(it)\n            })");
    }
}
