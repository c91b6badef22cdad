/*
 * Answers a raw DNS query from the response cache when a fresh entry exists, and otherwise queries
 * upstreams in turn and caches the first acceptable reply. A failed upstream gets a cooldown
 * deadline in failUntil, keyed by its label, which splits ready servers from backing-off ones when
 * the try order is built. A reply counts only if it has at least the 12-byte header, carries the
 * query's id, and its RCODE is neither 2 nor 5. If no upstream succeeds, a cache entry looked up
 * with the stale flag set is returned as "stale"; otherwise the result is null.
 */
package app.dns;

import dns.state.MethodReference;
import shared.ResponseCache;
import app.check.ShieldHelpers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class DnsResolver {
    public ArrayList upstreams;
    public E1.h_2 config;
    public final D1.a_2 clock;
    public final ResponseCache cache = new ResponseCache(2);
    /**
     * Maps an upstream label to the clock time until which it backs off; an absent label reads as
     * 0 and so counts as ready.
     */
    public final ConcurrentHashMap failUntil = new ConcurrentHashMap();
    public final AtomicLong lastSuccess = new AtomicLong(0);
    public final AtomicLong lastError = new AtomicLong(0);
    public volatile String lastErrorMessage = "";
    /**
     * Safe search and YouTube restriction are applied as each query is answered, so dropping the
     * cached answers is what makes a changed switch take effect.
     */
    public volatile dns.ReloadAction refresher = this.cache::clear;

    public DnsResolver(ArrayList upstreams, MethodReference config) {
        CurrentTimeRef clock = CurrentTimeRef.CURRENT_TIME;
        this.upstreams = upstreams;
        this.config = config;
        this.clock = clock;
    }

    public final DnsResult resolve(byte[] query, DnsQuestion q) {
        // The key joins name, type and class, so the same name asked with another type is cached
        // apart; the transaction id is passed to lookup instead.
        String key = q.name + "|" + q.type + "|" + q.qclass;
        long now = ((Number) clock.a()).longValue();
        byte[] fresh = cache.lookup(key, q.id, now, false);
        if (fresh != null) {
            return new DnsResult(fresh, "cache", true, 0L);
        }
        long start = ((Number) clock.a()).longValue();
        ArrayList snapshot;
        synchronized (this) {
            snapshot = upstreams;
        }
        ArrayList active = new ArrayList();
        for (Object next : snapshot) {
            Upstream u = (Upstream) next;
            Long l = (Long) this.failUntil.get(u.label());
            long until = l != null ? l.longValue() : 0L;
            // A deadline equal to now already counts as ready, e.g. failUntil 1000 with now 1000.
            if (until <= now) {
                active.add(next);
            }
        }
        ArrayList backingOff = new ArrayList();
        for (Object next : snapshot) {
            Upstream u = (Upstream) next;
            Long l = (Long) this.failUntil.get(u.label());
            long until = l != null ? l.longValue() : 0L;
            if (until > now) {
                backingOff.add(next);
            }
        }
        for (Upstream u : (ArrayList<Upstream>) s1.j_2.p0(s1.j_2.p0(active, backingOff), (Iterable) ((D1.a_2) this.config).a())) {
            Object it;
            try {
                it = u.query(query);
            } catch (Throwable th) {
                it = g.d_2.g(th);
            }
            Throwable ex = r1.i_2.a(it);
            if (ex != null) {
                String msg = ex.getMessage();
                boolean permanent = msg != null && M1.f_2.Y(msg, "HTTP 505", false);
                // Messages matched by M1.f_2.Y against "HTTP 505" back off for 21600000 ms (6
                // hours); all other failures back off for 30000 ms (30 seconds) from the failure
                // time.
                long cooldown = permanent ? 21600000L : 30000L;
                synchronized (this) { this.failUntil.put(u.label(), Long.valueOf(((Number) this.clock.a()).longValue() + cooldown)); }
                String detail = u.label() + ": " + ex.getClass().getSimpleName() + " " + (ex.getMessage() != null ? ex.getMessage() : "");
                this.lastErrorMessage = M1.f_2.m0(detail, 200);
                this.lastError.set(((Number) this.clock.a()).longValue());
            }
            // Turning an r1.h_2 value into null keeps the byte[] cast below from throwing
            // ClassCastException; a null reply falls through to the next upstream.
            if (it instanceof r1.h_2) {
                it = null;
            }
            byte[] resp = (byte[]) it;
            if (resp != null && resp.length >= 12) {
                int id = ShieldHelpers.readShortBE(resp, 0);
                if (id == q.id) {
                    // RCODE is the low four bits of header byte 3; 2 and 5 move on to the next
                    // upstream without setting a cooldown, while 3 (NXDOMAIN) is accepted.
                    int rcode = resp[3] & 15;
                    if (rcode != 2 && rcode != 5) {
                        synchronized (this) { this.failUntil.remove(u.label()); }
                        this.lastSuccess.set(((Number) this.clock.a()).longValue());
                        // 300 seconds is kept for NXDOMAIN and for replies that do not parse or
                        // have no records; otherwise the smallest record TTL wins, e.g. 120 and 45
                        // give 45.
                        long ttl = 300;
                        if (rcode != 3) {
                            DnsAnswer ans = DnsCodec.parseResponse(resp);
                            if (ans != null) {
                                DnsAnswer dnsAnswer = ans.records.isEmpty() ? null : ans;
                                if (dnsAnswer != null) {
                                    Iterator it2 = dnsAnswer.records.iterator();
                                    Long min;
                                    if (it2.hasNext()) {
                                        min = ((DnsRecord) it2.next()).ttl;
                                        while (it2.hasNext()) {
                                            Long l = ((DnsRecord) it2.next()).ttl;
                                            if (((Comparable) min).compareTo((Object) l) > 0) min = l;
                                        }
                                    } else {
                                        min = null;
                                    }
                                    Long v = min;
                                    ttl = v != null ? v.longValue() : 60L;
                                }
                            }
                        }
                        long storedAt = ((Number) this.clock.a()).longValue();
                        synchronized (this.cache) {
                            // The expiry is G1.a_2.y of ttl with 30 and 86400, times 1000, plus
                            // storedAt, so clock values are milliseconds.
                            this.cache.entries.put(key, new CacheEntry(resp, storedAt, G1.a_2.y(ttl, 30L, 86400L) * 1000 + storedAt));
                        }
                        // Elapsed time is measured from start, which is taken after the cache
                        // miss.
                        return new DnsResult(resp, u.label(), false, ((Number) this.clock.a()).longValue() - start);
                    }
                }
            }
        }
        byte[] stale = this.cache.lookup(key, q.id, ((Number) this.clock.a()).longValue(), true);
        if (stale != null) {
            return new DnsResult(stale, "stale", true, ((Number) this.clock.a()).longValue() - start);
        }
        return null;
    }
}
