// Stand-in for Compose's Shape (not Jetpack Compose): a marker; shapes are not drawn.
package j0;

public interface K_2 {}
