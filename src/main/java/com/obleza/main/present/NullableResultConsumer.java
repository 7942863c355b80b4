/*
 * Sends each emitted value to one of two functions: a null value becomes a new
 * NullPointerException passed to the failure function, and any other value goes to the success
 * function.
 */
package com.obleza.main.present;

import u.a.d0.f;

import w.p.b.l;

public final class NullableResultConsumer<T> implements f<T> {

    public final l onFailure;

    public final l onSuccess;

    @Override
    public final void accept(T it) {
        if (it == null) {
            onFailure.invoke(new NullPointerException());
        } else {
            onSuccess.invoke(it);
        }
    }

    public NullableResultConsumer(l onFailure, l onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }
}
