// Stand-in for foundation's InteractionSource (not Jetpack Compose): interactions are not tracked.
package A;

public interface k_2 {}
