package D;

import java.util.Objects;

/** Stand-in for code R8 outlined from many call sites: data-class hash steps and composer group steps. */
public final class n_2 {
    private n_2() {}

    /** Records the compound key hash on the node being filled: remembers it (the setter stores nothing here). */
    public static void m(int hash, Q.p_2 composer, int value, Object setter) {
        composer.a0(Integer.valueOf(hash));
        Q.d_2.O(setter, composer, Integer.valueOf(value));
    }

    /** Ends the current group, starts the group key and returns its first remembered value. */
    public static Object f(Q.p_2 composer, boolean node, int key) {
        composer.p(node);
        composer.Q(key);
        return composer.G();
    }

    /** (hash + int value) * factor. */
    public static int b(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** (hash + long value) * factor. */
    public static int c(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** (hash + string hash) * factor. */
    public static int d(int hash, int factor, String value) {
        return (hash + Objects.hashCode(value)) * factor;
    }

    /** (hash + boolean hash) * factor. */
    public static int e(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static String g(String text, int value) {
        return text + value;
    }
}
