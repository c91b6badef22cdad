/*
 * Growable array of longs that gathers rule hashes before they are frozen into sorted arrays. add
 * appends without checking for duplicates and leaves them to toSortedArray. addIfAbsent first runs
 * the linear contains scan. Only the first size slots of values hold meaningful data.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class LongSet {
    public int size;
    public long[] values;

    public LongSet() {
        // Starts with room for 1024 values, and add doubles the capacity each time it fills, for
        // example from 1024 to 2048 on the 1025th add.
        this.values = new long[1024];
    }

    // Leaves the buffer unset.
    public LongSet(int ignored) {
    }

    public final void add(long value) {
        if (this.size == this.values.length) {
            long[] grown = Arrays.copyOf(this.values, this.size * 2);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
            this.values = grown;
        }
        long[] values = this.values;
        int index = this.size;
        this.size = index + 1;
        values[index] = value;
    }

    public final void addIfAbsent(long value) {
        if (contains(value)) {
            return;
        }
        int index = this.size;
        if (index >= this.values.length) {
            long[] grown = Arrays.copyOf(this.values, Math.max(index + 1, this.values.length * 2));
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
            this.values = grown;
        }
        this.values[index] = value;
        if (index >= this.size) {
            this.size = index + 1;
        }
    }

    public final boolean contains(long value) {
        int i = 0;
        int count = this.size;
        while (true) {
            if (i < count) {
                int index = i;
                i++;
                if (this.values[index] == value) {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Shifts every later value one slot to the left and shrinks size by one. An index at or past
     * size changes nothing.
     */
    public final void removeAt(int index) {
        int count = this.size;
        if (index < count) {
            int last = count - 1;
            while (index < last) {
                long[] values = this.values;
                int next = index + 1;
                values[index] = values[next];
                index = next;
            }
            this.size--;
        }
    }

    public final long[] toSortedArray() {
        long[] sorted = Arrays.copyOf(this.values, this.size);
        Intrinsics.checkNotNullExpressionValue(sorted, "copyOf(...)");
        if (sorted.length > 1) {
            Arrays.sort(sorted);
        }
        // Duplicates sit next to each other after sorting; keep the first of each.
        int length = sorted.length;
        // Example: the values 5, 3, 5, 1 sort to 1, 3, 5, 5, unique ends at 3, and the result is
        // 1, 3, 5. An empty set yields an empty array. The set's own buffer is left untouched
        // because the sorting works on a copy.
        int unique = 0;
        for (int index = 0; index < length; index++) {
            if (index == 0 || sorted[index] != sorted[index - 1]) {
                int next = unique + 1;
                sorted[unique] = sorted[index];
                unique = next;
            }
        }
        long[] result = Arrays.copyOf(sorted, unique);
        Intrinsics.checkNotNullExpressionValue(result, "copyOf(...)");
        return result;
    }
}
