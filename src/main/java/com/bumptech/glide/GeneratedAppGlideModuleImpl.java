/*
 * Forwards Glide's setup to one MyAppGlideModule instance and makes every request manager a
 * GlideRequests. No library modules are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.rd.allwishes.greetingmaker.custom.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

import app.ui.common.GlideRequests;

/**
 * What Glide's annotation processor writes for the app's MyAppGlideModule (kept as source, as the
 * build runs no processor): Glide finds it by this name, applies the module and builds its request
 * managers as GlideRequests, which GlideApp hands out.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance serves applyOptions, registerComponents and isManifestParsingEnabled alike.
     */
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    /**
     * The context is not used.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library Glide module is skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference matches RequestManagerFactory.build(glide, lifecycle,
        // treeNode, context), so every request manager Glide builds is a GlideRequests.
        return GlideRequests::new;
    }
}
