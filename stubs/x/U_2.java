// Stand-in for foundation's IndicationNodeFactory (not Jetpack Compose).
package x;

public interface U_2 extends O_2 {}
