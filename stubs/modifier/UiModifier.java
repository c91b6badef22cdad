package modifier;

/** Stand-in: the app's name for Modifier, c0.o_2. */
public interface UiModifier {
}
