package app.util;

import q.a.o_2;

// Invokes the callback with the emitter and routes any exception to the fail callback.
public final class SafeEmitter<T> implements o_2<T> {
   public final s.p.b.l_2 callback;
   public final s.p.b.l_2 fail;

   /**
    * Catches Exception only, so an Error still propagates. After a catch, this method sends
    * nothing further to the emitter.
    */
   @Override
   public final void a(q.a.n_2<T> emitter) {
      s.p.c.g.e(emitter, "it");

      try {
         this.callback.invoke(emitter);
      } catch (Exception e) {
         this.fail.invoke(e);
      }

   }

   public SafeEmitter(s.p.b.l_2 callback, s.p.b.l_2 fail) {
      this.callback = callback;
      this.fail = fail;
   }
}
