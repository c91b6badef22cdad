// Stand-in for foundation's LocalOverscrollConfiguration (not Jetpack Compose).
package x;

public final class f0_2 {
    public static final Q.S0_2 a = new Q.S0_2((kotlin.jvm.functions.Function0<Object>) e0_2::new);

    private f0_2() {}
}
