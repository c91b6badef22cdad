package Q;

/** Stand-in for CompositionLocalMap (not Jetpack Compose): the locals provided at a point of the composition. */
public interface n0_2 extends runtime.CompositionLocalMap {
}
