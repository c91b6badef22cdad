// Stand-in for foundation's MutableInteractionSource (not Jetpack Compose).
package A;

public final class l_2 implements k_2 {}
