/*
 * Configures the app's single Glide instance: network image loads go through an OkHttp client
 * carrying Glide4OkHttpIntercept, the memory cache and bitmap pool are sized in screenfuls, a 250
 * MB disk cache prefers external storage, and Glide4.defaultRequestOptions become every request's
 * defaults. Decode and source work run on executors whose uncaught throwables are ignored, and
 * logging is limited to errors.
 */
package com.lanlalin.glide4;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Excluding the OkHttp integration module keeps it from registering its own client, so the loader
 * registered below is the OkHttp one in use.
 */
@Excludes(OkHttpLibraryGlideModule.class)
public class AppGlide4Module extends AppGlideModule {

    /**
     * False skips scanning the manifest for older GlideModule entries, so only this annotated
     * module configures Glide.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace drops any existing GlideUrl-to-InputStream loaders in favour of OkHttp's, whose
        // client passes every request through Glide4OkHttpIntercept.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(
                new OkHttpClient.Builder().addInterceptor(new Glide4OkHttpIntercept()).build()));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Context app = context.getApplicationContext();

        // Each size is that many screens of full-screen pixels in bytes, two for the resource
        // cache and three for the bitmap pool, limited by the calculator's cap on app memory.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(app)
                .setMemoryCacheScreens(2).setBitmapPoolScreens(3).build();
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
        builder.setMemorySizeCalculator(calculator);

        // 250 MB disk cache
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(app, 250 * 1024 * 1024));

        // 全局缓存策略
        builder.setDefaultRequestOptions(Glide4.defaultRequestOptions());

        // Throwables escaping tasks on the disk-cache and source executors reach this handler,
        // which discards them.
        GlideExecutor.UncaughtThrowableStrategy strategy = new GlideExecutor.UncaughtThrowableStrategy() {
            @Override public void handle(Throwable t) {
                // Do nothing.
            }
        };
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(strategy));
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor(strategy));

        builder.setLogLevel(Log.ERROR);
    }
}
