package node;

/** Stand-in: the app's names for the fields of x0.i_2. */
public final class NodeSetters {
    private NodeSetters() {}

    public static final x0.n_2 factory = x0.i_2.b;
    public static final x0.h_2 setModifier = x0.i_2.c;
    public static final x0.h_2 setCompositionLocals = x0.i_2.d;
    public static final x0.h_2 setMeasurePolicy = x0.i_2.e;
    public static final x0.h_2 setCompositeKeyHash = x0.i_2.f;
}
