// Stand-in for the readable alias r1.Pair of r1.f_2 (kotlin.Pair), for callers that write Pair: every one is an r1.f_2.
package r1;

public class Pair<A, B> extends f_2 {
    public Pair(A first, B second) {
        super(first, second);
    }
}
