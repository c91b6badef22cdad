/*
 * Keeps DNS replies keyed by string in a DnsCache that this object owns, and hands out a fresh
 * copy for each query. lookup, clear and reset all pass through this object's monitor, so none of
 * them interleave with each other.
 */
package shared;

import app.check.ShieldHelpers;
import app.dns.CacheEntry;
import app.dns.DnsCache;
import app.dns.DnsCodec;
import settings.DnsSettings;

/**
 * The resolver's answer cache. DnsResolver stores replies into entries while holding this object's
 * lock; lookup serves them back.
 */
public final class ResponseCache extends DnsSettings {
    public final DnsCache entries = new DnsCache(this);

    /** The resolver passes 2; the value selects nothing here. */
    public ResponseCache(int kind) {
    }

    /**
     * Returns a copy of the reply stored under key, carrying the given id and each TTL lowered by
     * the entry's age in seconds. Null when nothing is stored, or when the entry has expired and
     * allowExpired is false.
     */
    public synchronized byte[] lookup(String key, int id, long now, boolean allowExpired) {
        CacheEntry entry = (CacheEntry) entries.get(key);
        if (entry == null || (!allowExpired && now >= entry.expiry)) {
            return null;
        }
        // The stored bytes are copied first, so rewriting the id and the TTLs never changes the
        // cached entry.
        byte[] reply = entry.bytes.clone();
        ShieldHelpers.writeShortBE(reply, 0, id);
        // Age is counted in whole seconds and floored at zero if the clock went back. For example,
        // an entry 2500 ms old has age 1, so a TTL of 300 becomes 299, and a TTL of 0 stays 0
        // instead of going negative.
        long age = Math.max(0L, (now - entry.timestamp) / 1000);
        for (int offset : DnsCodec.INSTANCE.ttlOffsets(reply)) {
            ShieldHelpers.writeIntBE(reply, offset, Math.max(0L, ShieldHelpers.readUnsignedIntBE(reply, offset) - age));
        }
        return reply;
    }

    public synchronized void clear() {
        entries.clear();
    }

    public void reset() {
        clear();
    }
}
