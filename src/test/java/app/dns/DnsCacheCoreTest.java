/*
 * Tests DnsResolver's response cache with a fake upstream and an empty fallback list. A repeat
 * query for the same name is answered from cache under its own id, an expired entry goes back
 * upstream, and a failed upstream serves the stale entry. ResponseCache is also checked to evict
 * its least recently used key. Entries are reached directly through resolver.cache.entries, keyed
 * by the name and two query fields joined with bars.
 */
package app.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.check.ShieldHelpers;
import dns.state.MethodReference;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import org.junit.Test;
import shared.ResponseCache;

public class DnsCacheCoreTest {
    /** The resolver's fallback list, empty here. */
    static final class NoFallback extends MethodReference {
        NoFallback() {
            super(0, null, Object.class, "fallback", "fallback()Ljava/util/List;", 0, 0);
        }

        /**
         * Returning an empty list leaves the resolver with only the upstream given to it.
         */
        @Override
        public Object a() {
            return Collections.emptyList();
        }
    }

    /** An upstream that answers every A query with 1.2.3.4 and the given TTL, or fails. */
    static final class FakeUpstream implements Upstream {
        int calls;
        boolean down;

        /**
         * Builds the reply from the query itself. The header and question are kept, and the flags
         * become a standard response with QR, RD and RA set and no error. The answer count is set
         * to 1, and one 16-byte A record follows the question.
         */
        @Override
        public byte[] query(byte[] query) throws IOException {
            calls++;
            if (down) throw new IOException("unreachable");
            DnsQuestion q = DnsCodec.parseQuestion(query);
            // q.end is where the question ends, so the copy leaves room for exactly one answer
            // after it.
            byte[] r = Arrays.copyOf(query, q.end + 16);
            r[2] = (byte) 0x81;
            r[3] = (byte) 0x80;
            ShieldHelpers.writeShortBE(r, 6, 1);
            // The name is a compression pointer to offset 12, the question's name, followed by
            // type A, class IN, TTL 60, 4 data bytes and the address 1.2.3.4.
            byte[] rec = {(byte) 0xC0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, 1, 2, 3, 4};
            System.arraycopy(rec, 0, r, q.end, 16);
            return r;
        }

        @Override
        public void close() {
        }

        @Override
        public String label() {
            return "fake";
        }
    }

    /**
     * The TTL of a reply's first record, as the cache rewrites it.
     */
    private static long ttlOf(byte[] reply) {
        return ((DnsRecord) DnsCodec.parseResponse(reply).records.get(0)).ttl;
    }

    @Test
    public void answersAreCachedUntilTheirTtlEnds() {
        FakeUpstream up = new FakeUpstream();
        DnsResolver resolver = new DnsResolver(new ArrayList<>(Collections.singletonList(up)), new NoFallback());
        byte[] query = DnsCodec.buildQuery(1, 1, "example.org");
        DnsResult first = resolver.resolve(query, DnsCodec.parseQuestion(query));
        assertEquals("fake", first.via);
        assertFalse(first.cached);

        // Another id for the same name is served from the cache, under its own id.
        byte[] again = DnsCodec.buildQuery(2, 1, "example.org");
        DnsResult second = resolver.resolve(again, DnsCodec.parseQuestion(again));
        assertEquals("cache", second.via);
        // The first two bytes of a DNS message are its id, so the cached reply must carry the new
        // id 2, not the stored 1.
        assertEquals(2, ShieldHelpers.readShortBE(second.data, 0));
        assertEquals(1, up.calls);

        String key = "example.org|1|1";
        CacheEntry entry = (CacheEntry) resolver.cache.entries.get(key);
        // A 60-second TTL gives an expiry 60 000 ms after the store time.
        assertEquals(entry.timestamp + 60_000, entry.expiry);
        // Looked up 10 s after storing, the TTL is rewritten to 60 - 10 = 50.
        assertEquals(50L, ttlOf(resolver.cache.lookup(key, 3, entry.timestamp + 10_000, false)));
        // At the expiry instant the entry already counts as expired when stale answers are not
        // allowed.
        assertNull(resolver.cache.lookup(key, 3, entry.expiry, false));
        // With stale answers allowed, an entry 5 s past expiry is returned with TTL 0.
        assertEquals(0L, ttlOf(resolver.cache.lookup(key, 3, entry.expiry + 5_000, true)));
    }

    @Test
    public void expiredAnswerIsAskedAgainAndServedStaleWhenUpstreamsFail() throws IOException {
        FakeUpstream up = new FakeUpstream();
        DnsResolver resolver = new DnsResolver(new ArrayList<>(Collections.singletonList(up)), new NoFallback());
        byte[] query = DnsCodec.buildQuery(4, 1, "example.net");
        DnsQuestion q = DnsCodec.parseQuestion(query);
        // An expiry of 1 ms after a timestamp of 0 makes the entry long expired; the next line
        // resets the call made here to build it.
        resolver.cache.entries.put("example.net|1|1", new CacheEntry(up.query(query), 0L, 1L));
        up.calls = 0;
        assertEquals("fake", resolver.resolve(query, q).via);
        // The expired entry did not answer, so the upstream was asked once more.
        assertEquals(1, up.calls);

        // Puts an expired entry back so the next resolve must go upstream again, which now fails.
        resolver.cache.entries.put("example.net|1|1", new CacheEntry(up.query(query), 0L, 1L));
        up.down = true;
        DnsResult stale = resolver.resolve(query, q);
        assertEquals("stale", stale.via);
        assertTrue(stale.cached);
        // The upstream's error message is kept on the resolver.
        assertTrue(resolver.lastErrorMessage.contains("unreachable"));
    }

    @Test
    public void leastRecentlyUsedEntryGoesFirst() {
        ResponseCache cache = new ResponseCache(2);
        // The capacity is set explicitly to two entries.
        cache.maxEntries = 2;
        cache.entries.put("a", new CacheEntry(new byte[12], 0L, 1L));
        cache.entries.put("b", new CacheEntry(new byte[12], 0L, 1L));
        // Reading a makes it the most recent, so adding c evicts b, the least recently used.
        cache.entries.get("a");
        cache.entries.put("c", new CacheEntry(new byte[12], 0L, 1L));
        assertEquals(new HashSet<>(Arrays.asList("a", "c")), cache.entries.keySet());
    }
}
