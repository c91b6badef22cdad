package Y;

/** Stand-in for ComposableLambdaKt: b(key, block, composer) = composableLambda. */
public final class f_2 {
    private f_2() {}

    public static a_2 b(int key, Object block, Q.p_2 composer) {
        // A new lambda on every call; Compose remembers one and updates it.
        return new a_2(key, block, true);
    }
}
