/*
 * Each method passes its arguments, in the same order, to one D.n_2 method.
 */
package util;

/** Stand-in: the app's names for the outlined steps of D.n_2. */
public final class ComposerUtils {
    private ComposerUtils() {}

    public static int combineBoolean(int hash, int factor, boolean value) {
        return D.n_2.e(hash, factor, value);
    }

    public static int combineLong(int hash, int factor, long value) {
        return D.n_2.c(hash, factor, value);
    }

    public static int combineString(int hash, int factor, String value) {
        return D.n_2.d(hash, factor, value);
    }

    public static int combineInt(int value, int hash, int factor) {
        return D.n_2.b(value, hash, factor);
    }

    public static String concat(String text, int value) {
        return D.n_2.g(text, value);
    }
}
