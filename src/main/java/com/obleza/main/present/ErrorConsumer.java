/*
 * Passes each error it receives to the stored function, so errors reach a plain callback.
 */
package com.obleza.main.present;

import u.a.d0.f;

import w.p.b.l;

public final class ErrorConsumer<T> implements f<Throwable> {

    public final l onFailure;

    @Override
    public void accept(Throwable it) {
        this.onFailure.invoke(it);
    }

    public ErrorConsumer(l onFailure) {
        this.onFailure = onFailure;
    }
}
