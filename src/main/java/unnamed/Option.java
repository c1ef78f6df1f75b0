/*
 * Names a typed option by string key, with an optional default and an updater that feeds the
 * option's key bytes and a value into a MessageDigest for disk cache keys. Equality and hash use
 * the key alone, so options sharing a key count as the same option whatever their default or
 * updater.
 */
package unnamed;

import java.security.MessageDigest;

public final class Option<T> {

    /**
     * Does nothing, so options made by withKey or withDefault add nothing to the digest.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {

        }
    };

    public final String key;
    public final T defaultValue;
    public final CacheKeyUpdater<T> cacheKeyUpdater;

    /**
     * The key, encoded lazily. The field is volatile so other threads see the array once it is
     * set, and a race only encodes the key again.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T defaultValue, CacheKeyUpdater<T> cacheKeyUpdater) {
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
        Preconditions.checkNotNull(cacheKeyUpdater);
        this.cacheKeyUpdater = cacheKeyUpdater;
    }

    public static <T> Option<T> create(String key, T defaultValue, CacheKeyUpdater<T> cacheKeyUpdater) {
        return new Option<>(key, defaultValue, cacheKeyUpdater);
    }

    public static <T> CacheKeyUpdater<T> emptyUpdater() {
        // The unchecked cast works because the shared updater never touches its value argument.
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    public static <T> Option<T> withKey(String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    public static <T> Option<T> withDefault(String key, T defaultValue) {
        return new Option<>(key, defaultValue, emptyUpdater());
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Charsets.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            Option<?> other = (Option<?>) obj;
            return key.equals(other.key);
        }
        return false;
    }

    public void updateDiskCacheKey(T value, MessageDigest messageDigest) {
        cacheKeyUpdater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
