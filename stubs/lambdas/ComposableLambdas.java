package lambdas;

/** Stand-in: the app's name for Y.f_2 (composableLambda). */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static Y.a_2 composableLambda(int key, Object block, Q.p_2 composer) {
        return Y.f_2.b(key, block, composer);
    }
}
