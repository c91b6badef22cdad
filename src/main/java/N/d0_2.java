/*
 * Keeps the sheet state, back callback, style, modifier, tappable flag, content and changed value
 * of one ScaffoldWithSheet call. f passes all of them back in the same order with the composer it
 * is given as the first argument, ignores its second argument and returns r1.m_2.a.
 */
package N;

/** The restart lambda of ShieldUiKt.ScaffoldWithSheet: composes it again with the captured arguments. */
public final class d0_2 implements D1.e_2 {
    public final y.m_2 state;
    public final D1.a_2 onBack;
    public final B.d0_2 style;
    public final c0.o_2 modifier;
    public final boolean tappable;
    public final Y.a_2 content;
    public final int changed;

    public d0_2(y.m_2 state, D1.a_2 onBack, B.d0_2 style, c0.o_2 modifier, boolean tappable, Y.a_2 content, int changed) {
        this.state = state;
        this.onBack = onBack;
        this.style = style;
        this.modifier = modifier;
        this.tappable = tappable;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        // Only the low bit of changed is forced on here; the captured field keeps its value for
        // the next call.
        shield.ui.util.ShieldUiKt.ScaffoldWithSheet(this.state, this.onBack, this.style, this.modifier, this.tappable, this.content, (Q.p_2) composer, Q.d_2.R(this.changed | 1));
        return r1.m_2.a;
    }
}
