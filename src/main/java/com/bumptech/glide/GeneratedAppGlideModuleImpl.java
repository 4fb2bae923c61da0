package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.lanlalin.glide4.AppGlide4Module;
import com.lanlalin.glide4.GlideRequests;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Glide loads this class by name when it starts, so this is how the app's {@link AppGlide4Module}
 * takes effect (what Glide's annotation processor would write; the processor is off because
 * GlideRequest, GlideRequests and GlideOptions are kept by hand). Requests come from
 * {@link GlideRequests}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlide4Module appGlideModule = new AppGlide4Module();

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
        return new HashSet<>(Arrays.asList(AppGlide4Module.class.getAnnotation(Excludes.class).value()));
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
