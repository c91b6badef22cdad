// Stand-in for a Compose ui-internal node type (not Jetpack Compose), used only as a type.
package w0;

public interface h_2 {}
