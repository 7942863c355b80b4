package app.util;

public final class RxHelper {
   // Runs the callback on the io scheduler and ignores both the result and any error.
   public static final <T> io.reactivex.disposables.Disposable subscribeDefault(kotlin.jvm.functions.Function1<? super io.reactivex.ObservableEmitter<T>, kotlin.Unit> callback) {
      // Every value and error is dropped because subscribeDefault passes the shared no-op
      // callbacks.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
      return subscribeWithCallbacks(callback, NoOpNext.INSTANCE, NoOpError.INSTANCE);
   }

   // Runs the callback on the io scheduler and delivers results and errors on the main thread.
   public static final <T> io.reactivex.disposables.Disposable subscribeWithCallbacks(kotlin.jvm.functions.Function1<? super io.reactivex.ObservableEmitter<T>, kotlin.Unit> callback, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> success, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> fail) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(success, "success");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fail, "fail");
      // An exception thrown by callback reaches fail through ErrorConsumer, like errors sent
      // through the emitter.
      io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(new SafeEmitter<T>(callback)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SuccessConsumer<T>(success), new ErrorConsumer(fail));
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "Observable.create<T> {\n \u2026  fail(it)\n            })");
      return disposable;
   }
}
