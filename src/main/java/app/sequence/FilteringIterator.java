package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator over the elements of the source for which the predicate
 * returns false.
 *
 * <p>State: {@code -1} next not calculated, {@code 0} no more elements,
 * {@code 1} next element available.
 */
public final class FilteringIterator implements Iterator, KMappedMarker {
    public final TransformSequence source;
    public final Iterator sourceIterator;
    public Object pending;
    public int state;

    /**
     * The inner sequence is wrapped in a MappingIterator directly, so it is always mapped,
     * whatever its kind. source.source must be a TransformSequence.
     */
    public FilteringIterator(TransformSequence source) {
        this.source = source;
        final TransformSequence func_source = (TransformSequence) source.source;
        this.sourceIterator = new MappingIterator(func_source);
        this.state = -1;
    }

    public void advance() {
        while (sourceIterator.hasNext()) {
            Object item = sourceIterator.next();
            // The function must be a SettingsActionFunction returning a Boolean, or this cast
            // throws.
            boolean matched = (boolean) ((SettingsActionFunction) source.function).invoke(item);

            // Only items the predicate rejects are yielded.
            if (!matched) {
                pending = item;
                state = 1;
                return;
            }
        }

        // State 0 is final: later hasNext calls return false without touching the source again.
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) advance();
        return state == 1;
    }

    @Override
    public Object next() {
        if (state == -1) advance();
        if (state == 0) throw new NoSuchElementException();

        final Object result = pending;
        // Dropping the reference and resetting to -1 makes the next call search for a fresh
        // element.
        pending = null;
        state = -1;

        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
