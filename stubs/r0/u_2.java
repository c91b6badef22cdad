// Stand-in for Compose's SuspendingPointerInputFilterKt (not Jetpack Compose): views handle touch themselves.
package r0;

public final class u_2 {
    private u_2() {}

    /** pointerInput(modifier, key, block): the modifier unchanged. */
    public static c0.o_2 a(Object modifier, Object key, Object block) {
        // The block never runs here, unlike in Compose.
        return (c0.o_2) modifier;
    }
}
