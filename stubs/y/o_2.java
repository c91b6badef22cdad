// Stand-in for the sheet body composable (not Jetpack Compose): the sheet itself is not rebuilt; it emits an empty box.
package y;

public final class o_2 {
    private o_2() {}

    /** c(holder, onBack, modifier, style, composer, changed) */
    public static void c(g_2 holder, Object onBack, Object modifier, Object style, Object composer, int changed) {
        // All arguments but composer and modifier are ignored.
        compose.host.Ui.node(composer, "box", compose.ui.Slots.props("modifier", compose.ui.Slots.mod(composer, modifier)), null);
    }
}
