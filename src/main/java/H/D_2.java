/*
 * Keeps the enabled flag, back callback and changed value of one BackHandler call, and f hands
 * them back to BackHandler unchanged with the composer it is given.
 */
package H;

/** The restart lambda of ShieldUiKt.BackHandler: composes it again with the captured arguments. */
public final class D_2 implements D1.e_2 {
    public final boolean enabled;
    public final D1.a_2 onBack;
    public final int changed;

    public D_2(boolean enabled, D1.a_2 onBack, int changed) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        // The low bit of changed is set each time; the other bits pass as captured.
        shield.ui.util.ShieldUiKt.BackHandler(this.enabled, this.onBack, (Q.p_2) composer, Q.d_2.R(this.changed | 1));
        return r1.m_2.a;
    }
}
