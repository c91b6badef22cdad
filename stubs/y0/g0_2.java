package y0;

/** Stand-in for ui.platform's CompositionLocalsKt holder: l = LocalLayoutDirection. */
public final class g0_2 {
    private g0_2() {}

    public static final Q.S0_2 l = new Q.S0_2((kotlin.jvm.functions.Function0<Object>) () -> S0.k_2.Ltr);
}
