// Stand-in for the readable alias app.ranges.IntStepIterator: kotlin.ranges.IntProgressionIterator (hasNext is a field).
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntStepIterator implements Iterator<Integer> {
    private final int step;
    private final int finalElement;
    /**
     * Kotlin's class keeps this private, but here any caller can write it, and setting it false
     * makes hasNext() end the iteration early.
     */
    public boolean hasNext;
    private int next;

    public IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
