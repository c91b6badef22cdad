package Q;

/** Stand-in for MutableState (not Jetpack Compose). */
public interface c0_2 extends MutableState {
}
