package runtime;

/** Stand-in: the app's names for Q.d_2 (Updater.set, CompositionLocalProvider). */
public final class RuntimeHelpers {
    private RuntimeHelpers() {}

    public static void set(Object setter, Q.p_2 composer, Object value) {
        Q.d_2.O(setter, composer, value);
    }

    public static void provideLocals(Object provided, Object content, Q.p_2 composer, int changed) {
        Q.d_2.provideLocals(provided, content, composer, changed);
    }
}
