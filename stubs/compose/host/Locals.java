package compose.host;

/** Stand-in for Compose's persistent CompositionLocalMap: one provided value over its parent map. */
public final class Locals implements Q.n0_2 {
    final Locals parent;
    final Object local;
    final Object value;

    public Locals(Locals parent, Object local, Object value) {
        this.parent = parent;
        this.local = local;
        this.value = value;
    }

    /** True and value in out[0] when local is provided here or above. */
    boolean find(Object key, Object[] out) {
        for (Locals l = this; l != null; l = l.parent) {
            if (l.local == key) {
                out[0] = l.value;
                return true;
            }
        }
        return false;
    }
}
