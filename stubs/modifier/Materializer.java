package modifier;

/** Stand-in: the app's name for ComposedModifierKt.materialize, c0.a_2.d. */
public final class Materializer {
    private Materializer() {}

    public static c0.o_2 materialize(Q.p_2 composer, Object modifier) {
        return c0.a_2.d(composer, modifier);
    }
}
