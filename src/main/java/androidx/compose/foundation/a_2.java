/*
 * Builds modifier chains for backgrounds and clicks. a appends a BackgroundElement holding the
 * color and shape. b picks one of three click forms by indication: a U_2 goes straight into
 * ClickableElement, null gives a ClickableElement with no indication, and any other indication is
 * joined through d_2.a with the interaction source or, when there is none, deferred to b_2. c
 * fills in defaults from a bit mask before building a w_2.
 */
package androidx.compose.foundation;

import A.l_2;

import E0.f_2;

import c0.o_2;

import j0.K_2;

import x.O_2;
import x.U_2;
import x.w_2;

public abstract class a_2 {
    public static final o_2 a(o_2 modifier, long color, K_2 shape) {
        return modifier.e(new BackgroundElement(color, shape));
    }

    public static final o_2 b(o_2 modifier, l_2 interactionSource, O_2 indication, boolean enabled, String onClickLabel, f_2 role, D1.a_2 onClick) {
        o_2 modifierThen;
        if (indication instanceof U_2) {
            modifierThen = new ClickableElement(interactionSource, (U_2) indication, enabled, onClickLabel, role, onClick);
        } else if (indication == null) {
            modifierThen = new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick);
        } else {
            c0.l_2 companion = c0.l_2.a;
            // Without an interaction source there is nothing to share between indication and click
            // handling, so b_2 creates one at composition and uses it for both.
            modifierThen = interactionSource != null ? d_2.a(companion, interactionSource, indication).e(new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick)) : c0.a_2.b(companion, new b_2(indication, enabled, onClickLabel, role, onClick));
        }
        return modifier.e(modifierThen);
    }

    // Bit 1 of mask selects the default for enabled, bit 2 the default for onClickLabel.
    public static o_2 c(o_2 modifier, boolean enabled, String onClickLabel, D1.a_2 onClick, int mask) {
        if ((mask & 1) != 0) {
            enabled = true;
        }
        if ((mask & 2) != 0) {
            onClickLabel = null;
        }
        // The role slot of w_2 is always null on this path.
        return c0.a_2.b(modifier, new w_2(enabled, onClickLabel, null, onClick));
    }
}
