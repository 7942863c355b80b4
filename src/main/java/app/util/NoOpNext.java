package app.util;

// Success callback that ignores the emitted value.
public final class NoOpNext extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * Holds no state, so subscribeDefault reuses this one INSTANCE.
    */
   public static final NoOpNext INSTANCE = new NoOpNext();

   @Override
   public Object invoke(Object value) {
      return kotlin.Unit.INSTANCE;
   }

   public NoOpNext() {
      super(1);
   }
}
