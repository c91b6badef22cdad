package B;

/** Stand-in for BoxKt: e = the box measure policy (the host draws a FrameLayout). */
public final class o_2 {
    private o_2() {}

    private static final v0.E_2 BOX = () -> "box";

    public static v0.E_2 e(Object alignment, boolean propagateMinConstraints) {
        // Ignores alignment, unlike Compose's Box.
        return BOX;
    }
}
