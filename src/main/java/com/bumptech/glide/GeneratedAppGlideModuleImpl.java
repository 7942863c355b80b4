package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import n.c.a.a;

/**
 * What Glide's annotation processor writes for the app's AppGlideModule (no annotation processor
 * runs here): Glide finds it by name, applies the module's options and builds its request
 * managers with the project's factory, so requests go through app.util.GlideRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final com.obleza.common.tools.AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new com.obleza.common.tools.AppGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    a getRequestManagerFactory() {
        return new a();
    }
}
