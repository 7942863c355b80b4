/*
 * Arity-one Kotlin function that takes a Throwable and returns Unit.
 */
package app.util;

// Error callback that ignores the error.
public final class NoOpError extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
   /**
    * One shared instance suffices, since it holds no state.
    */
   public static final NoOpError INSTANCE = new NoOpError();

   @Override
   public kotlin.Unit invoke(Throwable error) {
      return kotlin.Unit.INSTANCE;
   }

   public NoOpError() {
      super(1);
   }
}
