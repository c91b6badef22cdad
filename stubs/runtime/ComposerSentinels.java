package runtime;

/** Stand-in: the app's name for Composer.Companion (EMPTY = Q.l_2.a). */
public final class ComposerSentinels {
    private ComposerSentinels() {}

    public static final Q.W_2 EMPTY = Q.l_2.a;
}
