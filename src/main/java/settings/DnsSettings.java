package settings;

/**
 * Limits of the DNS answer cache. The cache itself is shared.ResponseCache, which DnsCache is
 * handed as its owner.
 */
public class DnsSettings {
    /** DnsCache drops its least recently used entry once it holds more than this. */
    public int maxEntries = 2048;
}
