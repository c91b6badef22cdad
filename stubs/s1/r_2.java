// Stand-in for the shrunk name s1.r_2: hands on to the real kotlin.collections.EmptyList (d = INSTANCE).
package s1;

public final class r_2 {
    public static final java.util.List d = kotlin.collections.CollectionsKt.emptyList();

    private r_2() {}
}
