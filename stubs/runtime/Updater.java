package runtime;

/** Stand-in: the app's names for Q.d_2 (Updater.set, updateChangedFlags). */
public final class Updater {
    private Updater() {}

    public static void set(Object setter, Q.p_2 composer, Object value) {
        Q.d_2.O(setter, composer, value);
    }

    public static int updateChangedFlags(int flags) {
        return Q.d_2.R(flags);
    }
}
