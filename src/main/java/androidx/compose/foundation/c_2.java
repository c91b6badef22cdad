/*
 * Adds focusability: when enabled, a FocusableElement with the interaction source is chained,
 * otherwise c0.l_2.a.
 */
package androidx.compose.foundation;

import A.l_2;

import c0.o_2;

public abstract class c_2 {
    static {
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }

    public static final o_2 a(o_2 modifier, boolean enabled, l_2 interactionSource) {
        return modifier.e(enabled ? new FocusableElement(interactionSource) : c0.l_2.a);
    }
}
