/*
 * Wraps one Context as a CacheConfig implementation and keeps it in a public final field.
 */
package app.ads;

import android.content.Context;

import cache.CacheConfig;

public final class ContextHolder implements CacheConfig {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
