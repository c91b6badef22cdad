package c0;

/** Stand-in for Alignment.Companion: m = Top, n = CenterVertically, d = TopStart. */
public final class b_2 {
    private b_2() {}

    /**
     * These carry no bias, unlike Compose's alignments.
     */
    public static final f_2 m = new f_2();
    public static final f_2 n = new f_2();
    public static final Object d = new Object();
}
