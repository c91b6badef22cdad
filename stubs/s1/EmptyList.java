// Stand-in for the readable alias s1.EmptyList of s1.r_2 (the real kotlin.collections.EmptyList).
package s1;

public final class EmptyList {
    public static final r_2 INSTANCE = r_2.d;

    private EmptyList() {}
}
