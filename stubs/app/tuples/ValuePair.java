// Stand-in for the readable alias app.tuples.ValuePair of r1.f_2 (kotlin.Pair).
package app.tuples;

public final class ValuePair extends r1.f_2 {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
