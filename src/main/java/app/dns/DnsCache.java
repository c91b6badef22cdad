/*
 * Keeps CacheEntry values by String key in access order and drops the least recently used entry
 * once the size goes above settings.maxEntries. Each lookup and removal override first checks the
 * argument's type. A key that is not a String, or a value that is not a CacheEntry, gets false,
 * null or the given default without the map being consulted.
 */
package app.dns;

import settings.DnsSettings;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DnsCache extends LinkedHashMap {
    public final DnsSettings settings;

    public DnsCache(DnsSettings dnsSettings) {
        // The true argument orders entries by access, so get and getOrDefault move a hit to the
        // end. The capacity 256 and load factor 0.75 only size the table; they do not cap it.
        super(256, 0.75f, true);
        this.settings = dnsSettings;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        return super.containsKey((String) key);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object value) {
        if (!(value instanceof CacheEntry)) {
            return false;
        }
        return super.containsValue((CacheEntry) value);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (CacheEntry) super.get((String) key);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        return !(key instanceof String) ? defaultValue : (CacheEntry) super.getOrDefault((String) key, (CacheEntry) defaultValue);
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each insertion. With maxEntries 100, adding a 101st key
        // makes the size 101 > 100, so the eldest (least recently accessed) entry is removed and
        // 100 remain.
        return super.size() > this.settings.maxEntries;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (CacheEntry) super.remove((String) key);
    }

    @Override // java.util.HashMap, java.util.Map
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof CacheEntry)) {
            return false;
        }
        return super.remove((String) key, (CacheEntry) value);
    }
}
