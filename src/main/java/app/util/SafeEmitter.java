package app.util;

import io.reactivex.ObservableOnSubscribe;

// Invokes the callback with the emitter and routes any exception to the fail callback.
public final class SafeEmitter<T> implements ObservableOnSubscribe<T> {
   public final kotlin.jvm.functions.Function1 callback;
   public final kotlin.jvm.functions.Function1 fail;

   /**
    * Catches Exception only, so an Error still propagates. After a catch, this method sends
    * nothing further to the emitter.
    */
   @Override
   public final void subscribe(io.reactivex.ObservableEmitter<T> emitter) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "it");

      try {
         this.callback.invoke(emitter);
      } catch (Exception e) {
         this.fail.invoke(e);
      }

   }

   public SafeEmitter(kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 fail) {
      this.callback = callback;
      this.fail = fail;
   }
}
