/*
 * Comparators, picked by classId, that order stats, pairs, map entries and app reports by a
 * numeric key.
 */
package screens;

import app.db.UidStat;
import app.permissions.AppReport;
import shield.ui.util.ShieldUiKt;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** Sorts in descending order. */
public final class SortComparator implements Comparator {
    public final int classId;

    public SortComparator(int classId) {
        this.classId = classId;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Each case passes obj2's key before obj's, and that swap gives the descending
                // order; here the key is dnsB plus connB.
                UidStat second = (UidStat) obj2;
                Long secondSum = Long.valueOf(second.dnsB + second.connB);
                UidStat first = (UidStat) obj;
                return ShieldUiKt.compareNullable(secondSum, Long.valueOf(first.dnsB + first.connB));
            case 1:
                // The key is field f of each r1.k_2, read as a Long.
                return ShieldUiKt.compareNullable((Long) ((r1.k_2) obj2).f, (Long) ((r1.k_2) obj).f);
            case 2:
                // The key is the size of each entry's List value, so entries with longer lists
                // come first.
                return ShieldUiKt.compareNullable(Integer.valueOf(((List) ((Map.Entry) obj2).getValue()).size()), Integer.valueOf(((List) ((Map.Entry) obj).getValue()).size()));
            default:
                List list = ((AppReport) obj2).trackers;
                // A report whose trackers list is null makes this check throw instead of being
                // sorted.
                Intrinsics.checkNotNull(list);
                Integer secondCount = Integer.valueOf(list.size());
                List list2 = ((AppReport) obj).trackers;
                Intrinsics.checkNotNull(list2);
                return ShieldUiKt.compareNullable(secondCount, Integer.valueOf(list2.size()));
        }
    }
}
