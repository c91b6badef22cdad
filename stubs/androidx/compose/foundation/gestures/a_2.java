// Stand-in for foundation's ScrollableKt (not Jetpack Compose): the ScrollView handles scroll gestures.
package androidx.compose.foundation.gestures;

public final class a_2 {
    private a_2() {}

    /** scrollable(modifier, state, orientation, overscroll, enabled, reverse, fling, interactionSource, bringIntoView). */
    public static c0.o_2 b(Object modifier, Object state, Object orientation, Object overscroll, boolean enabled,
            boolean reverse, Object fling, Object interactionSource, Object bringIntoView) {
        // The modifier comes back unchanged; Compose's scrollable adds gesture handling to it.
        return (c0.o_2) modifier;
    }
}
