package runtime;

/** Stand-in: the app's name for the type of Composer.Empty, Q.W_2. */
public interface EmptySentinel {
}
