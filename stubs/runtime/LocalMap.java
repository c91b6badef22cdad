package runtime;

/** Stand-in: the app's name for CompositionLocalMap, Q.n0_2. */
public interface LocalMap {
}
