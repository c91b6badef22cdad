// Stand-in for the shrunk name s1.t_2: hands on to the real kotlin.collections.EmptySet (d = INSTANCE).
package s1;

public final class t_2 {
    public static final java.util.Set d = kotlin.collections.SetsKt.emptySet();

    private t_2() {}
}
