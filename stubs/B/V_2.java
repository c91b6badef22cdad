package B;

/** Stand-in for the row measure policy: the host draws a horizontal LinearLayout. */
public final class V_2 extends Linear implements layout.RowMeasurePolicy {
    V_2(Object arrangement, Object alignment) {
        super(arrangement, alignment);
    }

    @Override
    public String kind() {
        return "row";
    }
}
