// Stand-in for foundation's ScrollableState (not Jetpack Compose).
package z;

public interface k0_2 {}
