package n.c.a;

import android.content.Context;

import app.util.GlideRequestManager;

import n.c.a.o.l_2;
import n.c.a.o.m_2;

public final class a implements l_2.b {
  @Override
  public i a(c component, n.c.a.o.h host, m_2 node, Context context) {
    // Each manager this factory returns is a GlideRequestManager built from the same four
    // arguments.
    return new GlideRequestManager(component, host, node, context);
  }
}
