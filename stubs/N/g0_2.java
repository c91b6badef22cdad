// Stand-in for material3 NavigationBarItem (not Jetpack Compose): a "navitem" node with its icon and label slots.
package N;

import compose.host.Ui;
import compose.ui.Slots;

public final class g0_2 {
    private g0_2() {}

    /** NavigationBarItem(rowScope, selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors,
     *  interaction, composer, changed). */
    public static void b(Object rowScope, boolean selected, Object onClick, Object icon, Object modifier, boolean enabled,
            Object label, boolean alwaysShowLabel, Object colors, Object interaction, Object composer, int changed) {
        Long color = null;
        if (colors instanceof W_2) {
            color = Slots.argb(selected ? ((W_2) colors).b : ((W_2) colors).e);
        }
        // enabled and alwaysShowLabel are ignored, so a disabled item still takes clicks, unlike
        // material3 NavigationBarItem.
        Ui.node(composer, "navitem", Slots.props("selected", selected, "onClick", onClick, "modifier", Slots.mod(composer, modifier),
                "color", color), () -> {
                    Slots.run(icon, null, composer);
                    Slots.run(label, null, composer);
                });
    }
}
