/*
 * Immutable value record of one DNS entry: a timestamp, a uid, a name, a query type, an action
 * code, a reason text and a millisecond count. equals, hashCode and toString all cover the same
 * seven fields, so two rows with identical contents compare and hash as equal.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

public final class DnsRow {
  public final long t;
  public final int uid;
  public final String name;
  public final int qtype;
  public final int action;
  public final String reason;
  public final int ms;

  public DnsRow(long t, int uid, String name, int qtype,
                                int action, String reason, int ms) {
    this.t = t;
    this.uid = uid;
    this.name = name;
    this.qtype = qtype;
    this.action = action;
    this.reason = reason;
    this.ms = ms;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DnsRow)) return false;
    DnsRow other = (DnsRow) o;
    // Primitive fields are compared with ==. name and reason go through Intrinsics.areEqual, which
    // treats two nulls as equal.
    if (t != other.t) return false;
    if (uid != other.uid) return false;
    if (!Intrinsics.areEqual(name, other.name)) return false;
    if (qtype != other.qtype) return false;
    if (action != other.action) return false;
    if (!Intrinsics.areEqual(reason, other.reason)) return false;
    return ms == other.ms;
  }

  @Override
  public final int hashCode() {
    // Every field that equals checks is fed into the hash in declaration order, so rows that are
    // equal also hash alike.
    int h = Long.hashCode(t) * 31;
    int withName = D.n_2.d(D.n_2.b(uid, h, 31), 31, name);
    int withQtype = D.n_2.b(qtype, withName, 31);
    int withReason = D.n_2.d(D.n_2.b(action, withQtype, 31), 31, reason);
    return Integer.hashCode(ms) + withReason;
  }

  @Override
  public final String toString() {
    return "DnsRow(t=" + t + ", uid=" + uid + ", name=" + name + ", qtype=" + qtype
        + ", action=" + action + ", reason=" + reason + ", ms=" + ms + ")";
  }
}
