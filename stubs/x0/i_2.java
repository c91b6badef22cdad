/*
 * Each constant is an empty anonymous object with no behavior of its own.
 */
package x0;

/** Stand-in for ComposeUiNode.Companion: the node constructor and the setters Q.d_2.O records by identity. */
public final class i_2 implements j_2 {
    i_2() {}

    /** Constructor. */
    public static final n_2 b = new n_2() {};
    /** SetModifier. */
    public static final h_2 c = new h_2() {};
    /** SetCompositionLocalMap. */
    public static final h_2 d = new h_2() {};
    /** SetMeasurePolicy. */
    public static final h_2 e = new h_2() {};
    /** SetCompositeKeyHash. */
    public static final h_2 f = new h_2() {};
}
