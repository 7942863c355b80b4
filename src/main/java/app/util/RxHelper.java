package app.util;

public final class RxHelper {
   // Runs the callback on the io scheduler and ignores both the result and any error.
   public static final <T> q.a.y.b subscribeDefault(s.p.b.l_2<? super q.a.n_2<T>, s.j> callback) {
      // Every value and error is dropped because subscribeDefault passes the shared no-op
      // callbacks.
      s.p.c.g.e(callback, "callback");
      return subscribeWithCallbacks(callback, NoOpNext.INSTANCE, NoOpError.INSTANCE);
   }

   // Runs the callback on the io scheduler and delivers results and errors on the main thread.
   public static final <T> q.a.y.b subscribeWithCallbacks(s.p.b.l_2<? super q.a.n_2<T>, s.j> callback, s.p.b.l_2<? super T, s.j> success, s.p.b.l_2<? super Throwable, s.j> fail) {
      s.p.c.g.e(callback, "callback");
      s.p.c.g.e(success, "success");
      s.p.c.g.e(fail, "fail");
      // An exception thrown by callback reaches fail through SafeEmitter directly, not through
      // ErrorConsumer. Only errors sent through the emitter go through ErrorConsumer.
      q.a.y.b disposable = q.a.l_2.create(new SafeEmitter<>(callback, fail)).subscribeOn(q.a.d0.a.b_3).observeOn(q.a.x.a.a.a()).subscribe(new SuccessConsumer(success), new ErrorConsumer(fail));
      s.p.c.g.d(disposable, "Observable.create<T> {\n \u2026  fail(it)\n            })");
      return disposable;
   }
}
