/*
 * RxJava Consumer that passes each emitted value unchanged to the success function.
 */
package app.util;

public final class SuccessConsumer<T> implements io.reactivex.functions.Consumer<T> {
   public final kotlin.jvm.functions.Function1 success;

   @Override
   public final void accept(T value) {
      this.success.invoke(value);
   }

   public SuccessConsumer(kotlin.jvm.functions.Function1 success) {
      this.success = success;
   }
}
