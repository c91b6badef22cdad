/*
 * Deferred composition step that turns a scroll state into scrolling. It builds a
 * ScrollSemanticsElement, hands it to g.d_2.s with the state, a fixed vertical orientation, the
 * enabled, reverse and fling settings and the state's c field, then appends a
 * ScrollingLayoutElement with the same state and reverse flag.
 */
package androidx.compose.foundation;

import D1.f_2;

import E1.k_2;

import Q.p_2;

import c0.o_2;

import x.m0_2;

import z.N_2;
import z.m_2;

public final class e_2 extends k_2 implements f_2 {
    public final m0_2 e;
    public final boolean f;
    public final m_2 g_3;
    public final boolean h;

    public e_2(m0_2 scrollState, boolean reverseScrolling, m_2 flingBehavior, boolean enabled) {
        super(3);
        this.e = scrollState;
        this.f = reverseScrolling;
        this.g_3 = flingBehavior;
        this.h = enabled;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changed) {
        p_2 composer = (p_2) composerArg;
        ((Number) changed).intValue();
        composer.Q(1478351300);
        // The chain starts from the semantics element; the composed receiver is not used.
        o_2 modifier = g.d_2.s(new ScrollSemanticsElement(this.e, this.f, this.g_3, this.h), this.e, N_2.Vertical, this.h, this.f, this.g_3, this.e.c, composer).e(new ScrollingLayoutElement(this.e, this.f));
        composer.p(false);
        return modifier;
    }
}
