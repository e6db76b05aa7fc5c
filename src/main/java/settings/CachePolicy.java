/*
 * Lists three ways a lookup can treat cached data: use it, skip the lookup, or ignore expiration.
 */
package settings;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
