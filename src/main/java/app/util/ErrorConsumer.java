package app.util;

public final class ErrorConsumer<T> implements q.a.z.f {
   public final s.p.b.l_2 fail;

   @Override
   public final void accept(Object value) {
      Throwable error = (Throwable) value;
      this.fail.invoke(error);
   }

   public ErrorConsumer(s.p.b.l_2 fail) {
      this.fail = fail;
   }
}
