package app.util;

// Error callback that ignores the error.
public final class NoOpError extends s.p.c.h implements s.p.b.l_2<Throwable, s.j> {
   /**
    * Holds no state. With it, subscribeDefault drops every error.
    */
   public static final NoOpError INSTANCE = new NoOpError();

   @Override
   public s.j invoke(Throwable error) {
      return s.j.a;
   }

   public NoOpError() {
      super(1);
   }
}
