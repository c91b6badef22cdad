/*
 * Callback that redraws a ShieldComponents.Chip from its stored title and timestamp with the
 * composer it is given.
 */
package screens;

public final class HeaderContent implements D1.e_2 {
    public final int changedBits;
    public final String title;
    public final long timestamp;

    public HeaderContent(String title, long timestamp, int changedBits) {
        this.title = title;
        this.timestamp = timestamp;
        this.changedBits = changedBits;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Q.p_2 composer = (Q.p_2) obj;
        ((Integer) obj2).intValue();
        // changedBits gets its low bit set before Q.d_2.R; for changedBits 0 that gives 1.
        int updateChangedFlags = Q.d_2.R(this.changedBits | 1);
        screens.ShieldComponents.Chip(this.title, this.timestamp, composer, updateChangedFlags);
        return r1.m_2.a;
    }
}
