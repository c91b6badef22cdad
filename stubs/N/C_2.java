// Stand-in for material3 FilterChip (not Jetpack Compose): a "chip" node showing its label slot.
package N;

import compose.host.Ui;
import compose.ui.Slots;

public final class C_2 {
    private C_2() {}

    /** FilterChip(selected, onClick, label, modifier, enabled, leading, trailing, shape, colors, elevation, border,
     *  interaction, composer, changed, changed1, default mask); mask bit 4 takes the default enabled (true). */
    public static void a(boolean selected, Object onClick, Object label, Object modifier, boolean enabled, Object leading,
            Object trailing, Object shape, Object colors, Object elevation, Object border, Object interaction,
            Object composer, int changed, int changed1, int mask) {
        Long background = null;
        if (colors instanceof C0_2) {
            C0_2 c = (C0_2) colors;
            background = Slots.argb(selected ? c.i : c.a);
        }
        // The stub ignores the leading and trailing icons, shape, border and elevation, which
        // material3's FilterChip draws.
        Ui.node(composer, "chip", Slots.props("selected", selected, "onClick", onClick, "modifier", Slots.mod(composer, modifier),
                "enabled", enabled || (mask & 16) != 0, "background", background), Slots.of(label, null, composer));
    }
}
