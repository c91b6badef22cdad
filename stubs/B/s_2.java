package B;

/** Stand-in for ColumnKt: a = columnMeasurePolicy(arrangement, composer, changed). */
public final class s_2 {
    private s_2() {}

    public static u_2 a(Object arrangement, Q.p_2 composer, int changed) {
        return new u_2(arrangement);
    }
}
