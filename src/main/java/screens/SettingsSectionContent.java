/*
 * Callback that redraws a ShieldComponents.ActionButton with its stored title and zero-argument
 * action.
 */
package screens;

public final class SettingsSectionContent implements D1.e_2 {
    public final int changedBits;
    public final D1.a_2 action;
    public final String title;

    public SettingsSectionContent(String title, D1.a_2 action, int changedBits) {
        this.title = title;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Q.p_2 composer = (Q.p_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of changedBits is set before Q.d_2.R; the second argument is unboxed but its
        // value is not used.
        int updateChangedFlags = Q.d_2.R(this.changedBits | 1);
        screens.ShieldComponents.ActionButton(this.title, this.action, composer, updateChangedFlags);
        return r1.m_2.a;
    }
}
