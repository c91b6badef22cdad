/*
 * Four comparators sit behind one variant switch. Variant 0 ranks apps by activity totals. Variant
 * 1 chains another AppSortComparator with a label tie-break. Variant 2 chains any Comparator with
 * a tie-break on field c of E0.o_2 values. Any other variant chains an AppSortComparator with a
 * tie-break on field g. In every chained variant a nonzero result from the inner comparator is
 * returned unchanged, and the tie-break runs only on 0.
 */
package screens;

import app.db.UidStat;
import app.monitor.AppEntry;

import java.util.Comparator;
import java.util.Map;

/**
 * Variant 0 needs a Map from uid to UidStat. Variant 1 and any other unlisted variant need another
 * AppSortComparator. Variant 2 takes any Comparator and is set by the one-argument constructor.
 */
public final class AppSortComparator implements Comparator {
    public final int variant;
    public final Object target;

    public AppSortComparator(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    public AppSortComparator(Comparator comparator) {
        this.variant = 2;
        this.target = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Descending by DNS queries plus connections of the app's uid
                Integer uid = ((AppEntry) obj2).uid;
                // The map is read on every comparison, so stats that change between two sorts can
                // reorder the same apps.
                Map stats = (Map) this.target;
                UidStat stat = (UidStat) stats.get(uid);
                Comparable comparable = stat != null ? (Comparable) Long.valueOf(stat.dnsQ + stat.conn) : Long.valueOf(0L);
                UidStat stat2 = (UidStat) stats.get(((AppEntry) obj).uid);
                // The arguments are swapped to give descending order, so totals of 5 and 9 put the
                // 9 first. A uid without stats counts as 0.
                return g0.d_2.o(comparable,
                        stat2 != null ? (Comparable) Long.valueOf(stat2.dnsQ + stat2.conn) : Long.valueOf(0L));
            }
            case 1: {
                int result = ((AppSortComparator) this.target).compare(obj, obj2);
                // Ties fall back to label order.
                return result == 0 ? g0.d_2.o(((AppEntry) obj).label, ((AppEntry) obj2).label) : result;
            }
            case 2: {
                // The casts below run only when the inner comparator returns 0, so tied values
                // must be E0.o_2 or a ClassCastException follows.
                int result2 = ((Comparator) this.target).compare(obj, obj2);
                if (result2 == 0) {
                    x0.D_2 node = ((E0.o_2) obj).c;
                    x0.D_2 node2 = ((E0.o_2) obj2).c;
                    // Ties fall back to x0.D_2.L applied to field c.
                    result2 = x0.D_2.L.compare(node, node2);
                }
                return result2;
            }
            default: {
                // Here too a tie casts both values to E0.o_2, so the inner comparator must be
                // ordering E0.o_2 values.
                int result3 = ((AppSortComparator) this.target).compare(obj, obj2);
                // Ties fall back to int field g.
                return result3 == 0 ? g0.d_2.o(Integer.valueOf(((E0.o_2) obj).g), Integer.valueOf(((E0.o_2) obj2).g))
                        : result3;
            }
        }
    }
}
