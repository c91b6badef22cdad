package app.sequence;

import kotlin.sequences.Sequence;
import java.util.Iterator;

import E1.k_2;
import kotlin.Function;
import kotlin.jvm.functions.Function1;

/**
 * Lazy sequence whose kind selects the iterator:
 * <ul>
 *     <li>{@code 0}: yields the source elements the function rejects</li>
 *     <li>{@code 1}: generates values from the source provider with the function</li>
 *     <li>{@code 2}: maps the source elements through the function</li>
 * </ul>
 */
public final class TransformSequence implements Sequence {
    public final int kind;
    public final Object source;
    public final Function function;

    /**
     * Kind, function and source are not checked here; a mismatch only shows up when an iterator is
     * created or used.
     */
    public TransformSequence(int kind, Function1 function, Object source) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    public TransformSequence(Sequence source, Function1 function) {
        kind = 2;
        this.source = source;
        // Throws ClassCastException here, at construction, if the function is not a k_2.
        this.function = (k_2) function;
    }

    @Override
    public Iterator iterator() {
        // Every call builds a fresh iterator. Any kind other than 0 or 1, negatives included,
        // maps.
        switch (kind) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new GeneratorIterator(this);
            default:
                return new MappingIterator(this);
        }
    }
}
