/*
 * Lazily applies the owner's function to each element of the owner's source sequence. Each next()
 * makes exactly one call, and the source iterator is taken once at construction.
 */
package app.sequence;

import kotlin.sequences.Sequence;
import java.util.Iterator;

import E1.k_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator that maps each source element through the owner's function.
 */
public final class MappingIterator implements Iterator, KMappedMarker {
    public final TransformSequence owner;
    public final Iterator sourceIterator;

    public MappingIterator(TransformSequence owner){
        this.owner = owner;
        // The owner's source must be a Sequence, or construction throws ClassCastException.
        this.sourceIterator = ((Sequence) owner.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return sourceIterator.hasNext();
    }

    @Override
    public Object next() {
        // The function must be a k_2 as well as a Function1, or this cast throws.
        return ((Function1) (k_2) owner.function)
                    .invoke(sourceIterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
