/*
 * A stateless Sequence that yields no elements. Its iterator is Kotlin's shared empty iterator, so
 * the single instance can serve every caller.
 */
package app.sequence;

import kotlin.sequences.Sequence;
import java.util.Iterator;

import kotlin.collections.EmptyIterator;

/**
 * Sequence with no elements.
 */
public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
