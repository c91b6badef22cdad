// Stand-in for the shrunk name s1.s_2: hands on to the real kotlin.collections.EmptyMap (d = INSTANCE).
package s1;

public final class s_2 {
    public static final java.util.Map d = kotlin.collections.MapsKt.emptyMap();

    private s_2() {}
}
