package app.dns;

import settings.DnsSettings;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DnsCache extends LinkedHashMap {
    public final DnsSettings settings;

    public DnsCache(DnsSettings dnsSettings) {
        // Access order (true): get moves an entry to the end, so the eldest entry is the least
        // recently used.
        super(256, 0.75f, true);
        this.settings = dnsSettings;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        // Keys of other types count as absent and never reach the map.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        return super.containsValue((CacheEntry) obj);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (CacheEntry) super.get((String) obj);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object getOrDefault(Object obj, Object defaultValue) {
        return !(obj instanceof String) ? defaultValue : (CacheEntry) super.getOrDefault((String) obj, (CacheEntry) defaultValue);
    }

    /**
     * Runs after each put and drops one least-recently-used entry once size exceeds maxEntries. A
     * lowered limit shrinks the map by only one entry per put.
     */
    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry entry) {
        return super.size() > this.settings.maxEntries;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (CacheEntry) super.remove((String) obj);
    }

    @Override // java.util.HashMap, java.util.Map
    public final boolean remove(Object obj, Object value) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (!(value instanceof CacheEntry)) {
            return false;
        }
        return super.remove((String) obj, (CacheEntry) value);
    }
}
