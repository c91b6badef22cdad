// Stand-in for material3 OutlinedTextField (not Jetpack Compose): a "textfield" node whose edits reach onValueChange.
package N;

import compose.host.Ui;
import compose.ui.Slots;

public final class q0_2 {
    private q0_2() {}

    /** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leading,
     *  trailing, prefix, suffix, supporting, isError, visualTransformation, keyboardOptions, keyboardActions,
     *  singleLine, maxLines, minLines, interaction, shape, colors, composer, changed x3, default mask);
     *  mask bit 8 takes the default enabled (true). The label and placeholder slots are passed as props. */
    public static void a(String value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leading, Object trailing, Object prefix,
            Object suffix, Object supporting, boolean isError, Object visual, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interaction, Object shape,
            Object colors, Object composer, int changed, int changed1, int changed2, int mask) {
        // readOnly, isError, singleLine, maxLines, visualTransformation, keyboard and colour
        // arguments never reach the node, unlike material3 OutlinedTextField, which applies them.
        Ui.node(composer, "textfield", Slots.props("text", value, "onValueChange", onValueChange, "modifier", Slots.mod(composer, modifier),
                "enabled", enabled || (mask & 8) != 0, "label", label, "placeholder", placeholder), null);
    }
}
