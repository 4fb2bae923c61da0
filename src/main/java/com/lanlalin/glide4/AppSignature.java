package com.lanlalin.glide4;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.GlideUrl;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Cache key for a GlideUrl. Two URLs that are equal by GlideUrl.equals share cached entries.
 */
class AppSignature implements Key {
    private final GlideUrl glideUrl;

    public AppSignature(GlideUrl url) {
        glideUrl = url;
    }

    @Override public boolean equals(Object other) {
        if (!(other instanceof AppSignature)) return false;
        AppSignature that = (AppSignature) other;
        return glideUrl.equals(that.glideUrl);
    }

    @Override public int hashCode() {
        return glideUrl.hashCode() * 31;
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key bytes, truncated or zero-padded to a fixed 64 bytes
        int id_size = 64;
        byte[] id = glideUrl.getCacheKey().getBytes(CHARSET);
        // URLs whose cache keys share their first 64 bytes produce identical digest input.
        ByteBuffer output = ByteBuffer.allocate(id_size).put(Arrays.copyOf(id, Math.min(id_size, id.length)));
        messageDigest.update(output.array());
    }
}
