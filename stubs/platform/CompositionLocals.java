package platform;

/** Stand-in for CompositionLocalsKt: localLayoutDirection = LocalLayoutDirection (views follow Rtl). */
public final class CompositionLocals {
    private CompositionLocals() {}

    public static final Q.S0_2 localLayoutDirection = new Q.S0_2((kotlin.jvm.functions.Function0<Object>) () -> S0.k_2.Ltr);
}
