/*
 * Cache key built from a GlideUrl: equality and hash follow the URL, and the disk key digests the
 * bytes of the URL's cache key.
 */
package com.lanlalin.glide4;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.GlideUrl;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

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
        // The cache key bytes, zero-padded to at least 64 bytes
        int id_size = 64;
        byte[] id = glideUrl.getCacheKey().getBytes(CHARSET);
        // The buffer length is the larger of 64 and the key length, so a 10-byte key is digested
        // as 64 bytes with 54 trailing zeros, while a 100-byte key passes as is.
        ByteBuffer output = ByteBuffer.allocate(Math.max(id_size, id.length)).put(id);
        messageDigest.update(output.array());
    }
}
