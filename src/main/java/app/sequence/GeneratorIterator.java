// The missing sibling of TransformSequence (kind 1): the iterator of kotlin.sequences.GeneratorSequence (internal in the
// stdlib). The source (a Function0) gives the first value, the function (a Function1) each next one, until one is null.
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GeneratorIterator implements Iterator {
    private final TransformSequence sequence;
    private Object nextItem;
    /** -2 initial, -1 next unknown, 0 done, 1 has next */
    private int nextState = -2;

    public GeneratorIterator(TransformSequence sequence) {
        this.sequence = sequence;
    }

    /**
     * The first call (state -2) invokes the source, and every later call applies the function to
     * the previous value. A null result sets state 0, which is never left, so the iteration stays
     * ended.
     */
    private void calcNext() {
        nextItem = nextState == -2 ? ((Function0) sequence.source).invoke() : ((Function1) sequence.function).invoke(nextItem);
        nextState = nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (nextState < 0) calcNext();
        return nextState == 1;
    }

    @Override
    public Object next() {
        if (nextState < 0) calcNext();
        if (nextState == 0) throw new NoSuchElementException();
        Object result = nextItem;
        // Setting -1 instead of computing the next value here puts off the function call until
        // hasNext or next is asked again. For example, a source giving 1 and a function returning
        // x + 1 below 3 and null otherwise yields 1, 2, 3 and then stops.
        nextState = -1;
        return result;
    }
}
