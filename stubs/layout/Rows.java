package layout;

/** Stand-in: the app's name for RowKt, B.T_2. */
public final class Rows {
    private Rows() {}

    public static B.V_2 measurePolicy(Object arrangement, Object alignment, Q.p_2 composer, int changed) {
        return B.T_2.a(arrangement, alignment, composer, changed);
    }
}
