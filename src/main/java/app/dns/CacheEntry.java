/*
 * Holds cached bytes together with timestamp and expiry values fixed at construction.
 */
package app.dns;

public final class CacheEntry {
    public final byte[] bytes;
    public final long timestamp;
    public final long expiry;

    public CacheEntry(byte[] _bytes, long _timestamp, long _expiry) {
        this.bytes = _bytes;
        this.timestamp = _timestamp;
        this.expiry = _expiry;
    }
}
