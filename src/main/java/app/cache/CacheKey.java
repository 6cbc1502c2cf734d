/*
 * A Glide cache key built from one string. The disk key hashes that string's bytes in Glide's key
 * charset. equals and hashCode compare the same string, so the memory and disk caches agree on
 * identity.
 */
package app.cache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Glide signature for an image: the URL and the quality setting it was loaded at.
 */
public final class CacheKey implements Key {
    private final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && key.equals(((CacheKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
