package node;

/** Stand-in: the app's names for the fields of x0.i_2. */
public final class ComposeUiNodeSetters {
    private ComposeUiNodeSetters() {}

    public static final x0.n_2 Constructor = x0.i_2.b;
    public static final x0.h_2 SetModifier = x0.i_2.c;
    public static final x0.h_2 SetCompositionLocalMap = x0.i_2.d;
    public static final x0.h_2 SetMeasurePolicy = x0.i_2.e;
    public static final x0.h_2 SetCompositeKeyHash = x0.i_2.f;
}
