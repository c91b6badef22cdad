// Stand-in for foundation's LazyItemScope (not Jetpack Compose).
package C;

public interface c_2 {}
