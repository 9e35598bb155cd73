/*
 * Wraps one long SharedPreferences entry in a lazy cache. getValue reads the key at most once and
 * then serves the cached value. setValue writes through with apply and updates the cache.
 */
package app.service;

import android.content.SharedPreferences;

import checks.Checks;

public final class PrefLong {
    public final PrefStore store;
    public final String key;
    public final long defaultValue;
    public boolean loaded;
    public long cachedValue;

    public PrefLong(PrefStore store, String key, long defaultValue) {
        this.store = store;
        Checks.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        // Only the first call reads storage; later calls return the cache even if the preference
        // was changed elsewhere.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.store.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor editor = this.store.getPreferences().edit();
        editor.putLong(this.key, value);
        editor.apply();
        // loaded is left as it was, so if no read has happened yet, the next getValue still reads
        // the key from preferences.
        this.cachedValue = value;
    }
}
