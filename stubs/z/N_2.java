// Stand-in for foundation's gestures Orientation (not Jetpack Compose).
package z;

public enum N_2 {
    Vertical,
    Horizontal
}
