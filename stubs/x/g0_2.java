// Stand-in for foundation's OverscrollEffect (not Jetpack Compose).
package x;

public interface g0_2 {
    /** effectModifier */
    c0.o_2 e();
}
