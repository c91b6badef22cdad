// Stand-in for foundation's Indication (not Jetpack Compose).
package x;

public interface O_2 {}
