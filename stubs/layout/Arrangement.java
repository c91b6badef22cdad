package layout;

/** Stand-in: the app's names for Arrangement, B.j_2. */
public final class Arrangement {
    private Arrangement() {}

    public static final B.b_2 Start = B.j_2.a;
    public static final B.b_2 Top = B.j_2.c;
}
