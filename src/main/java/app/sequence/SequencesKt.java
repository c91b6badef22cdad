package app.sequence;

import kotlin.sequences.Sequence;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.check.ShieldHelpers;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * Sequence helper functions.
 */
public abstract class SequencesKt extends AbstractSequence {
    /**
     * @return the same {@code sequence} if it is already a ConstrainedOnceSequence; or a new ConstrainedOnceSequence wrapping it
     */
    public static Sequence constrainOnce(Sequence sequence) {
        // An already wrapped sequence is returned as is, so repeated calls don't nest wrappers.
        boolean isConstrainedOnce = sequence instanceof ConstrainedOnceSequence;

        return !isConstrainedOnce
                ? new ConstrainedOnceSequence(sequence)
                : sequence;
    }

    /**
     * Returns the first element the filtering sequence yields, or null if there is none.
     */
    public static Object firstOrNull(TransformSequence filtered) {
        FilteringIterator iterator = new FilteringIterator(filtered);

        return !iterator.hasNext() ? null : iterator.next();
    }

    /**
     * Returns a sequence that starts with the given value and continues with the generator.
     *
     * @param value         the first value
     * @param getNextValue  the generator
     * @return              a generated sequence, or the empty sequence if value is null
     */
    public static Sequence singletonOrEmpty(Object value, Function1 getNextValue) {
        // A null seed gives the empty sequence, and the generator is never called.
        if (value == null) {
            return EmptySequence.INSTANCE;
        }
        // Kind 0 makes the provider return the seed unchanged.
        final Object provider = new ValueProvider(0, value);

        return new TransformSequence(1, getNextValue, provider);
    }

    /**
     * Maps each element of the sequence with the given function and drops null results.
     *
     * @return a sequence of the non-null mapped elements
     */
    public static TransformSequence filterNot(Sequence filtered, Function1 predicate) {
        TransformSequence mapped = new TransformSequence(filtered, predicate);
        // Kind 1 returns true only for null, so the filter keeps exactly the non-null mapped
        // values.
        SettingsActionFunction sendWhen = new SettingsActionFunction(1);

        return new TransformSequence(0, sendWhen, mapped);
    }

    public static List toList(Sequence ps) {
        // Consumes the sequence once. Empty input returns the shared, read-only EmptyList, so
        // callers must not add to it.
        Iterator iterator = ps.iterator();
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }

        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return java.util.Collections.singletonList(first);
        }

        ArrayList result = new ArrayList();
        result.add(first);

        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }
}
