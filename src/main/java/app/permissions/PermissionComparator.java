/*
 * Orders objects in one of two ways chosen by kind: kind 0 compares AppReport scores, and any
 * other kind compares the d strings of r1.f_2 pairs.
 */
package app.permissions;

import java.util.Comparator;

public final class PermissionComparator implements Comparator {
    public final int kind;

    public PermissionComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // reports by score, highest first
                return g0.d_2.o(((AppReport) second).score, ((AppReport) first).score);
            default:
                // Arguments stay in their given order here, unlike case 0, which swaps them.
                return g0.d_2.o((String) ((r1.f_2) first).d, (String) ((r1.f_2) second).d);
        }
    }
}
