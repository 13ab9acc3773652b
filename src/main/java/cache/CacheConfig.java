package cache;

/**
 * Marker for the configuration handed to AdsCache; ContextHolder is the one implementation.
 */
public interface CacheConfig {
}
