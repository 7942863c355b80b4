package app.util;

public final class SuccessConsumer<T> implements q.a.z.f<T> {
   public final s.p.b.l_2 success;

   /**
    * Forwards each value unchanged to success. Anything success throws propagates.
    */
   @Override
   public final void accept(T value) {
      this.success.invoke(value);
   }

   public SuccessConsumer(s.p.b.l_2 success) {
      this.success = success;
   }
}
