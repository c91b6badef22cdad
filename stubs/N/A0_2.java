// Stand-in for material3 Scaffold (not Jetpack Compose): a "scaffold" node running topBar, content, bottomBar in order.
package N;

import compose.host.Ui;
import compose.ui.Slots;

public final class A0_2 {
    private A0_2() {}

    /** The PaddingValues the content receives (no insets in the stand-in). */
    static final B.O_2 NO_PADDING = new B.O_2(0f, 0f, 0f, 0f);

    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor, insets,
     *  content, composer, changed). */
    public static void a(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object insets, Object content, Object composer,
            int changed) {
        // Unlike material3's Scaffold, this stub never shows snackbarHost or fab and ignores
        // contentColor.
        Ui.node(composer, "scaffold", Slots.props("modifier", Slots.mod(composer, modifier), "background", Slots.argb(containerColor)), () -> {
            Slots.run(topBar, null, composer);
            Slots.run(content, NO_PADDING, composer);
            Slots.run(bottomBar, null, composer);
        });
    }
}
