// Stand-in for foundation's NoOpOverscrollEffect holder (not Jetpack Compose).
package x;

public final class d0_2 {
    public static final g0_2 f = () -> c0.l_2.a;

    private d0_2() {}
}
