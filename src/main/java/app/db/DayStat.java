/*
 * Immutable per-day counters for DNS queries and blocks, connections and blocks, and up and down
 * totals. The counters match the stats table's dns_q, dns_b, conn, conn_b, up and down columns,
 * though there is no uid field. equals compares every field and hashCode folds the same fields.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;
import util.ComposerUtils;

public final class DayStat {
    /**
     * Holds the stats.day text; hashCode calls day.hashCode(), so it must be non-null, while
     * equals tolerates null.
     */
    public final String day;
    public final long dnsQueries, dnsBlocked, connections, connBlocked, up, down;

    public DayStat(String day, long dnsQueries, long dnsBlocked, long connections, long connBlocked, long up, long down) {
        super();
        this.day = day;
        this.dnsQueries = dnsQueries;
        this.dnsBlocked = dnsBlocked;
        this.connections = connections;
        this.connBlocked = connBlocked;
        this.up = up;
        this.down = down;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayStat)) {
            return false;
        }
        DayStat dayStat = (DayStat) obj;
        if (!Intrinsics.areEqual(this.day, dayStat.day)) {
            return false;
        }
        if (this.dnsQueries != dayStat.dnsQueries) {
            return false;
        }
        if (this.dnsBlocked != dayStat.dnsBlocked) {
            return false;
        }
        if (this.connections != dayStat.connections) {
            return false;
        }
        if (this.connBlocked != dayStat.connBlocked) {
            return false;
        }
        if (this.up != dayStat.up) {
            return false;
        }
        return this.down == dayStat.down;
    }

    public int hashCode() {
        // Chains day's hash times 31 through each counter from dnsQueries to up with
        // ComposerUtils.combineLong, then adds down's hash.
        return Long.hashCode(this.down) + ComposerUtils.combineLong(ComposerUtils.combineLong(ComposerUtils.combineLong(ComposerUtils.combineLong(ComposerUtils.combineLong(this.day.hashCode() * 31, 31, this.dnsQueries), 31, this.dnsBlocked), 31, this.connections), 31, this.connBlocked), 31, this.up);
    }

    public String toString() {
        return "DayStat(day=" + this.day + ", dnsQ=" + this.dnsQueries + ", dnsB=" + this.dnsBlocked + ", conn=" + this.connections + ", connB=" + this.connBlocked + ", up=" + this.up + ", down=" + this.down + ")";
    }
}
