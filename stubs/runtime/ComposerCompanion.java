package runtime;

/** Stand-in: the app's name for Composer.Companion (Empty = Q.l_2.a). */
public final class ComposerCompanion {
    private ComposerCompanion() {}

    public static final Q.W_2 Empty = Q.l_2.a;
}
