/*
 * Attaches an indication to a modifier: null returns the modifier unchanged, a U_2 becomes an
 * IndicationModifierElement, and any other kind is wrapped in v0_2 through c0.a_2.b.
 */
package androidx.compose.foundation;

import A.k_2;

import H.v0_2;

import Q.S0_2;

import c0.o_2;

import x.O_2;
import x.Q_2;
import x.U_2;

public abstract class d_2 {
    public static final S0_2 a = new S0_2(Q_2.f);

    public static final o_2 a(o_2 modifier, k_2 interactionSource, O_2 indication) {
        if (indication == null) {
            return modifier;
        }
        if (indication instanceof U_2) {
            return modifier.e(new IndicationModifierElement(interactionSource, (U_2) indication));
        }
        return c0.a_2.b(modifier, new v0_2(indication, 3, interactionSource));
    }
}
