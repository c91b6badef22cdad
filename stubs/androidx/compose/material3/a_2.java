// Stand-in for material3 Switch (not Jetpack Compose): a "switch" node whose toggle reaches onCheckedChange.
package androidx.compose.material3;

import compose.host.Ui;
import compose.ui.Slots;

public final class a_2 {
    private a_2() {}

    /** Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interaction, composer, changed). */
    public static void a(boolean checked, Object onCheckedChange, Object modifier, Object thumbContent, boolean enabled,
            Object colors, Object interaction, Object composer, int changed) {
        // thumbContent, colors and interaction are dropped, unlike material3's Switch, which uses
        // them.
        Ui.node(composer, "switch", Slots.props("checked", checked, "onCheckedChange", onCheckedChange,
                "modifier", Slots.mod(composer, modifier), "enabled", enabled), null);
    }
}
