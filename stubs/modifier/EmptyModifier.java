package modifier;

/** Stand-in: the app's name for Modifier.Companion, c0.l_2. */
public interface EmptyModifier extends UiModifier {
    c0.l_2 INSTANCE = c0.l_2.a;
}
