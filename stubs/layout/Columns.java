package layout;

/** Stand-in: the app's name for ColumnKt, B.s_2. */
public final class Columns {
    private Columns() {}

    public static B.u_2 measurePolicy(Object arrangement, Q.p_2 composer, int changed) {
        return B.s_2.a(arrangement, composer, changed);
    }
}
