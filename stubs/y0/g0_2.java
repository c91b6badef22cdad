// Stand-in for Compose's LocalLayoutDirection holder (not Jetpack Compose): Ltr unless provided.
package y0;

public final class g0_2 {
    public static final Q.S0_2 l = new Q.S0_2((kotlin.jvm.functions.Function0<Object>) () -> S0.k_2.Ltr);

    private g0_2() {}
}
