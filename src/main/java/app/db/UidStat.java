/*
 * Immutable per-uid totals for one day: the six counts dnsQ, dnsB, conn, connB, up and down. They
 * follow the same order as the stats columns and the six-slot counter arrays in ShieldDatabase.
 * Because the fields are final, loadUidStats merges unflushed counts by building a new instance
 * rather than updating one.
 */
package app.db;

public final class UidStat {
  public final int uid;
  public final long dnsQ;
  public final long dnsB;
  public final long conn;
  public final long connB;
  public final long up;
  public final long down;

  public UidStat(int uid, long dnsQ, long dnsB, long conn, long connB,
                                long up, long down) {
    this.uid = uid;
    this.dnsQ = dnsQ;
    this.dnsB = dnsB;
    this.conn = conn;
    this.connB = connB;
    this.up = up;
    this.down = down;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UidStat)) return false;
    UidStat other = (UidStat) o;
    if (uid != other.uid) return false;
    if (dnsQ != other.dnsQ) return false;
    if (dnsB != other.dnsB) return false;
    if (conn != other.conn) return false;
    if (connB != other.connB) return false;
    if (up != other.up) return false;
    return down == other.down;
  }

  @Override
  public final int hashCode() {
    // Every field that equals compares is chained into the hash in declaration order, with down
    // added last.
    int h = D.n_2.c(D.n_2.c(D.n_2.c(D.n_2.c(D.n_2.c(Integer.hashCode(uid) * 31, 31, dnsQ), 31, dnsB),
        31, conn), 31, connB), 31, up);
    return Long.hashCode(down) + h;
  }

  @Override
  public final String toString() {
    return "UidStat(uid=" + uid + ", dnsQ=" + dnsQ + ", dnsB=" + dnsB + ", conn=" + conn
        + ", connB=" + connB + ", up=" + up + ", down=" + down + ")";
  }
}
