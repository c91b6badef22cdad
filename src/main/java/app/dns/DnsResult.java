/*
 * Holds one resolver answer: the response bytes, its source label ("cache", "stale" or an upstream
 * label), a cached flag and the elapsed time. equals and hashCode compare data by array content,
 * so two results whose distinct arrays hold equal bytes are equal.
 */
package app.dns;

import java.util.Arrays;

public final class DnsResult {
    public final byte[] data;
    public final String via;
    public final boolean cached;
    public final long ms;

    public DnsResult(byte[] data, String via, boolean cached, long ms) {
        this.data = data;
        this.via = via;
        this.cached = cached;
        this.ms = ms;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DnsResult other2)) return false;
        if (!Arrays.equals(this.data, other2.data)) return false;
        if (!E1.j_2.a(via, other2.via)) return false;
        if (cached != other2.cached) return false;
        return ms == other2.ms;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(ms) + D.n_2.e(D.n_2.d(Arrays.hashCode(data) * 31, 31, via), 31, cached);
    }

    @Override
    public final String toString() {
        return "Result(data=" + Arrays.toString(data) + ", via=" + via + ", cached=" + cached + ", ms=" + ms + ")";
    }
}
