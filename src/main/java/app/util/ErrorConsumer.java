/*
 * RxJava Consumer that casts each received value to Throwable and passes it to the fail function.
 */
package app.util;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
   public final kotlin.jvm.functions.Function1 fail;

   @Override
   public final void accept(Object value) {
      Throwable error = (Throwable) value;
      this.fail.invoke(error);
   }

   public ErrorConsumer(kotlin.jvm.functions.Function1 fail) {
      this.fail = fail;
   }
}
