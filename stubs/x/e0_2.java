// Stand-in for foundation's OverscrollConfiguration (not Jetpack Compose).
package x;

public final class e0_2 {}
