package B;

/** Stand-in for the column measure policy: the host draws a vertical LinearLayout. */
public final class u_2 extends Linear implements layout.ColumnMeasurePolicy {
    u_2(Object arrangement) {
        super(arrangement, null);
    }

    @Override
    public String kind() {
        return "column";
    }
}
