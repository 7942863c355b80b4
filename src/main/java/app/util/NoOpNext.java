package app.util;

// Success callback that ignores the emitted value.
public final class NoOpNext extends s.p.c.h implements s.p.b.l_2 {
   /**
    * Holds no state, so subscribeDefault reuses this one INSTANCE.
    */
   public static final NoOpNext INSTANCE = new NoOpNext();

   @Override
   public Object invoke(Object value) {
      return s.j.a;
   }

   public NoOpNext() {
      super(1);
   }
}
