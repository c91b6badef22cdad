package Q;

/** Stand-in for State (not Jetpack Compose). */
public interface R0_2 {
    Object getValue();
}
