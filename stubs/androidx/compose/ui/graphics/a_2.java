// Stand-in for Compose's GraphicsLayerModifierKt (not Jetpack Compose): layer effects are not drawn.
package androidx.compose.ui.graphics;

public final class a_2 {
    private a_2() {}

    /** graphicsLayer$default(modifier, ..., shape, clip, mask): the modifier unchanged. */
    public static c0.o_2 b(Object modifier, float a, float b, Object shape, boolean clip, int mask) {
        return (c0.o_2) modifier;
    }
}
