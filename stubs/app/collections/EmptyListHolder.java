// Stand-in for the readable alias app.collections.EmptyListHolder of s1.r_2 (the real kotlin.collections.EmptyList).
package app.collections;

public final class EmptyListHolder {
    public static final s1.r_2 INSTANCE = s1.r_2.d;

    private EmptyListHolder() {}
}
