/*
 * Calls ScreenContent with the stored arguments and the composer passed in, and passes changed
 * with its lowest bit set through Q.d_2.R. For example, changed 6 is passed as R(7).
 */
package y;

/** The restart lambda of ShieldUiKt.ScreenContent (kind tells its two call sites apart): composes it again. */
public final class a_2 implements D1.e_2 {
    public final m_2 state;
    public final D1.a_2 onBack;
    public final c0.o_2 modifier;
    public final B.d0_2 style;
    public final int changed;
    public final int kind;

    public a_2(m_2 state, D1.a_2 onBack, c0.o_2 modifier, B.d0_2 style, int changed, int kind) {
        this.state = state;
        this.onBack = onBack;
        this.modifier = modifier;
        this.style = style;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        shield.ui.util.ShieldUiKt.ScreenContent(this.state, this.onBack, this.modifier, this.style, (Q.p_2) composer, Q.d_2.R(this.changed | 1));
        return r1.m_2.a;
    }
}
