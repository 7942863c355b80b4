/*
 * Supplies Glide's RequestManagerRetriever with a factory, so each request manager it builds is a
 * GlideRequestManager.
 */
package n.c.a;

import android.content.Context;

import app.util.GlideRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class a implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  public com.bumptech.glide.RequestManager build(com.bumptech.glide.Glide component, com.bumptech.glide.manager.Lifecycle host, RequestManagerTreeNode node, Context context) {
    // Passes the Glide instance, lifecycle, tree node and context through unchanged.
    return new GlideRequestManager(component, host, node, context);
  }
}
