/*
 * Keeps the arguments of one WatchdogUtils.drawPanel call so the panel can be drawn again with
 * them. f takes the composer as its first argument, ignores the second and returns r1.m_2.a.
 */
package D;

/**
 * R8 lambda group, id 8: the restart lambda of WatchdogUtils.drawPanel, which composes the panel again
 * with the captured modifier and draw block.
 */
public final class w_2 implements D1.e_2 {
    public final int changed;
    public final int id;
    public final c0.o_2 modifier;
    public final D1.c_2 onDraw;

    public w_2(int changed, int id, c0.o_2 modifier, D1.c_2 onDraw) {
        this.changed = changed;
        this.id = id;
        this.modifier = modifier;
        this.onDraw = onDraw;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        // The low bit is set on the captured changed value on every call, so the stored field
        // itself never changes.
        app.check.WatchdogUtils.drawPanel(this.modifier, this.onDraw, (Q.p_2) composer, Q.d_2.R(this.changed | 1));
        return r1.m_2.a;
    }
}
