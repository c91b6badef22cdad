package modifier;

/** Stand-in: the app's names for Alignment.Companion, c0.b_2. */
public final class Alignments {
    private Alignments() {}

    public static final c0.f_2 top = c0.b_2.m;
    public static final c0.f_2 centerVertically = c0.b_2.n;
}
