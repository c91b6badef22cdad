// The missing sibling of SequencesKt/TransformSequence: kotlin.sequences.ConstrainedOnceSequence (internal in the stdlib), a sequence that can be iterated once.
package app.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

/**
 * Wraps a sequence so that only the first iterator() call reaches it, and every later call throws.
 */
public final class ConstrainedOnceSequence implements Sequence {
    private final AtomicReference<Sequence> sequenceRef;

    public ConstrainedOnceSequence(Sequence sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator iterator() {
        // getAndSet swaps in null atomically, so when two threads call iterator() at once exactly
        // one gets the wrapped sequence and the other sees null.
        Sequence sequence = sequenceRef.getAndSet(null);
        if (sequence == null) throw new IllegalStateException("This sequence can be consumed only once.");
        return sequence.iterator();
    }
}
