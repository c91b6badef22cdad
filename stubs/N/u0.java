// Stand-in for material3 Button, TextButton, OutlinedButton, Card and HorizontalDivider (not Jetpack Compose).
package N;

import compose.host.Ui;
import compose.ui.Slots;

public final class u0 {
    private u0() {}

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, padding, interaction, content, composer,
     *  changed, default mask); mask bit 4 takes the default enabled (true). */
    public static void b(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object padding, Object interaction, Object content, Object composer, int changed, int mask) {
        i_2 c = colors instanceof i_2 ? (i_2) colors : j_2.a(0L, 0L, composer, 3);
        button(onClick, modifier, enabled || (mask & 4) != 0, c.container, c.content, content, composer);
    }

    /** TextButton: the same parameters, always enabled, no container colour. */
    public static void e(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object padding, Object interaction, Object content, Object composer, int changed) {
        // enabled and colors are ignored, so this button is always enabled with primary content,
        // unlike material3 TextButton, which honours both.
        button(onClick, modifier, true, j0.r_2.g, ((D_2) ((Q.p_2) composer).k(F_2.a)).primary, content, composer);
    }

    /** OutlinedButton: as TextButton. */
    public static void f(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object padding, Object interaction, Object content, Object composer, int changed) {
        // No border is drawn, unlike material3 OutlinedButton, which outlines itself.
        e(onClick, modifier, enabled, shape, colors, elevation, border, padding, interaction, content, composer, changed);
    }

    private static void button(Object onClick, Object modifier, boolean enabled, long container, long content,
            Object slot, Object composer) {
        Ui.node(composer, "button", Slots.props("onClick", onClick, "modifier", Slots.mod(composer, modifier), "enabled", enabled,
                "background", Slots.argb(container), "color", Slots.argb(content)), Slots.of(slot, B.W_2.a, composer));
    }

    /** Card(modifier, shape, colors, elevation, border, content, composer, changed). */
    public static void c(Object modifier, Object shape, Object colors, Object elevation, Object border, Object content,
            Object composer, int changed) {
        s_2 c = colors instanceof s_2 ? (s_2) colors : null;
        Ui.node(composer, "card", Slots.props("modifier", Slots.mod(composer, modifier), "background", c == null ? null : Slots.argb(c.a),
                "color", c == null ? null : Slots.argb(c.b)), Slots.of(content, B.W_2.a, composer));
    }

    /** HorizontalDivider(modifier, thickness, color, composer, changed). */
    public static void d(Object modifier, float thickness, long color, Object composer, int changed) {
        // thickness is ignored, unlike material3 HorizontalDivider, which draws at that thickness.
        Ui.node(composer, "divider", Slots.props("modifier", Slots.mod(composer, modifier), "color", Slots.argb(color)), null);
    }
}
