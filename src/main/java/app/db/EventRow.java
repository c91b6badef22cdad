/*
 * Immutable record of one logged event with a timestamp, a kind and a message. It matches the t,
 * kind and msg columns that ShieldDatabase.queryEvents reads into it.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

public final class EventRow {
  public final long t;
  public final String kind;
  public final String msg;

  public EventRow(long t, String kind, String msg) {
    this.t = t;
    this.kind = kind;
    this.msg = msg;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventRow)) return false;
    EventRow other = (EventRow) o;
    if (t != other.t) return false;
    if (!Intrinsics.areEqual(kind, other.kind)) return false;
    if (!Intrinsics.areEqual(msg, other.msg)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int withKind = D.n_2.d(Long.hashCode(t) * 31, 31, kind);
    // msg.hashCode() is called directly, so hashing requires a non-null msg even though equals
    // accepts null.
    return msg.hashCode() + withKind;
  }

  @Override
  public final String toString() {
    return "EventRow(t=" + t + ", kind=" + kind + ", msg=" + msg + ")";
  }
}
