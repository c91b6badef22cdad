package app.permissions;

/** Stand-in: the app's names for the outlined hash steps of D.n_2. */
public final class ComposerUtils {
    private ComposerUtils() {}

    public static int mixString(int hash, int factor, String value) {
        return D.n_2.d(hash, factor, value);
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return D.n_2.e(hash, factor, value);
    }
}
