package layout;

/** Stand-in: the app's names for Arrangement, B.j_2. */
public final class Arrangements {
    private Arrangements() {}

    public static final B.b_2 start = B.j_2.a;
    public static final B.b_2 top = B.j_2.c;
}
