// Stand-in for foundation's FlingBehavior (not Jetpack Compose).
package z;

public interface m_2 {}
