package composables;

/** Stand-in: the app's name for ComposableLambdaImpl, Y.a_2. */
public interface ComposableLambda {
}
