package app.util;

import io.reactivex.ObservableOnSubscribe;

// Invokes the callback with the emitter and routes any exception to the emitter as an error, so it
// reaches the subscriber's error handler on the thread that the subscriber observes on.
public final class SafeEmitter<T> implements ObservableOnSubscribe<T> {
   public final kotlin.jvm.functions.Function1 callback;

   /**
    * Catches Exception only, so an Error still propagates. An exception after the emitter has
    * already ended is dropped.
    */
   @Override
   public final void subscribe(io.reactivex.ObservableEmitter<T> emitter) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "it");

      try {
         this.callback.invoke(emitter);
      } catch (Exception e) {
         emitter.tryOnError(e);
      }

   }

   public SafeEmitter(kotlin.jvm.functions.Function1 callback) {
      this.callback = callback;
   }
}
