package nodeutil;

/** Stand-in: the app's name for D.n_2.m. */
public final class NodeUpdates {
    private NodeUpdates() {}

    public static void applyKeyHash(int hash, Q.p_2 composer, int value, Object setter) {
        D.n_2.m(hash, composer, value, setter);
    }
}
