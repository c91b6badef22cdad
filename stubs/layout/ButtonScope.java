package layout;

/** Stand-in: the app's name for RowScopeInstance, B.W_2. */
public interface ButtonScope {
    ButtonScope INSTANCE = B.W_2.a;

    static c0.o_2 align(Object scope, Object modifier) {
        return B.W_2.a(scope, modifier);
    }

    static c0.o_2 weight(Object scope, Object modifier) {
        return B.W_2.a(scope, modifier);
    }
}
