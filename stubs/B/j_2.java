package B;

/** Stand-in for Arrangement: a = Start, c = Top. */
public final class j_2 {
    private j_2() {}

    public static final b_2 a = new b_2() {};
    public static final b_2 c = new b_2() {};
}
