// Stand-in for the readable alias app.ranges.IntStepRange: kotlin.ranges.IntProgression (new(first, last, step)).
package app.ranges;

import java.util.Iterator;

public final class IntStepRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    /**
     * No step check: Kotlin's IntProgression throws IllegalArgumentException for a zero step or
     * Int.MIN_VALUE.
     */
    public IntStepRange(int first, int last, int step) {
        this.first = first;
        this.last = step > 0 ? (first >= last ? last : last - Math.floorMod(Math.floorMod(last, step) - Math.floorMod(first, step), step))
                : (first <= last ? last : last + Math.floorMod(Math.floorMod(first, -step) - Math.floorMod(last, -step), -step));
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntStepIterator(first, last, step);
    }
}
