/*
 * Callback that redraws one ShieldComponents.LabeledSwitch from its stored title, checked flag,
 * summary, enabled flag and toggle handler. obj2 is only cast to Integer and checked for null via
 * getClass().
 */
package screens;

public final class SettingRowContent implements D1.e_2 {
    public final boolean checked;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultBits;
    public final D1.c_2 onToggle;
    public final String summary;
    public final String title;

    public SettingRowContent(String title, boolean checked, String summary, boolean enabled, D1.c_2 onToggle, int changedBits, int defaultBits) {
        this.title = title;
        this.checked = checked;
        this.summary = summary;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Q.p_2 composer = (Q.p_2) obj;
        ((Integer) obj2).getClass();
        // changedBits gets its low bit set before Q.d_2.R, while defaultBits goes through
        // unchanged as the last argument; e.g. changedBits 390 becomes 391.
        int updateChangedFlags = Q.d_2.R(this.changedBits | 1);
        D1.c_2 function1 = this.onToggle;
        int i = this.defaultBits;
        screens.ShieldComponents.LabeledSwitch(this.title, this.checked, this.summary, this.enabled, function1, composer, updateChangedFlags, i);
        return r1.m_2.a;
    }
}
