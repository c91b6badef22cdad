// Stand-in for material3 Text (not Jetpack Compose): emits a "text" node through compose.host.Ui.
package N;

import compose.host.Ui;
import compose.ui.Slots;

public final class U0 {
    private U0() {}

    /** Text(text, modifier, color, fontSize, fontStyle, fontWeight, ..., composer, changed, changed1, default). */
    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, Object align, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Object composer, int changed,
            int changed1, int mask) {
        // Only text, modifier, color, fontSize and a weight of at least 600 reach the node, unlike
        // material3 Text, which also applies the other style arguments.
        boolean bold = fontWeight instanceof L0.k_2 && ((L0.k_2) fontWeight).weight >= 600;
        Ui.node(composer, "text", Slots.props("text", text, "modifier", Slots.mod(composer, modifier), "color", Slots.argb(color),
                "fontSize", Slots.sp(fontSize), "bold", bold), null);
    }
}
