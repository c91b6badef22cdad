/*
 * Immutable record holding a timestamp t, a kind, a package name, an end value and a screen-off
 * flag. Equality compares all five fields, using Intrinsics.areEqual for kind and pkg and == for
 * the rest.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

public final class SensorRow {
  public final long t;
  public final String kind;
  public final String pkg;
  public final long end;
  public final boolean screenOff;

  public SensorRow(long t, String kind, String pkg, long end, boolean screenOff) {
    this.t = t;
    this.kind = kind;
    this.pkg = pkg;
    this.end = end;
    this.screenOff = screenOff;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SensorRow)) return false;
    SensorRow other = (SensorRow) o;
    if (t != other.t) return false;
    if (!Intrinsics.areEqual(kind, other.kind)) return false;
    if (!Intrinsics.areEqual(pkg, other.pkg)) return false;
    if (end != other.end) return false;
    return screenOff == other.screenOff;
  }

  @Override
  public final int hashCode() {
    // The hash chains t, kind, pkg and end in declaration order and then adds the screenOff hash.
    // It therefore depends on exactly the fields equals checks.
    int h = D.n_2.c(D.n_2.d(D.n_2.d(Long.hashCode(t) * 31, 31, kind), 31, pkg), 31, end);
    return Boolean.hashCode(screenOff) + h;
  }

  @Override
  public final String toString() {
    return "SensorRow(t=" + t + ", kind=" + kind + ", pkg=" + pkg + ", end=" + end
        + ", screenOff=" + screenOff + ")";
  }
}
