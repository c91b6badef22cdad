// Stand-in for material3 NavigationBar (not Jetpack Compose): a row running its RowScope content.
package material;

import compose.host.Ui;
import compose.ui.Slots;

public final class NavigationBarKt {
    private NavigationBarKt() {}

    /** (modifier, shape, containerColor, tonalElevation, insets, content, composer, changed) */
    public static void NavigationBar(Object modifier, Object shape, long color, float elevation, Object insets, Object content,
            Object composer, int changed) {
        // Elevation and insets go unused here, whereas material3's bar tints by its elevation and
        // pads by the insets.
        Ui.node(composer, "row", Slots.props("modifier", Slots.mod(composer, modifier), "background", Slots.argb(color)),
                Slots.of(content, B.W_2.a, composer));
    }
}
