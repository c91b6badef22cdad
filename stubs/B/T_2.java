package B;

/** Stand-in for RowKt: a = rowMeasurePolicy(arrangement, verticalAlignment, composer, changed). */
public final class T_2 {
    private T_2() {}

    public static V_2 a(Object arrangement, Object alignment, Q.p_2 composer, int changed) {
        return new V_2(arrangement, alignment);
    }
}
