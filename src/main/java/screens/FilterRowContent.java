/*
 * Callback that redraws ShieldComponents.Caption from its stored label, timestamp and two ints,
 * using the composer passed as its first argument.
 */
package screens;

public final class FilterRowContent implements D1.e_2 {
    public final String label;
    public final int summaryRes;
    public final int titleRes;
    public final long timestamp;

    public FilterRowContent(int titleRes, int summaryRes, long timestamp, String label) {
        this.label = label;
        this.timestamp = timestamp;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Q.p_2 composer = (Q.p_2) obj;
        ((Integer) obj2).getClass();
        // titleRes is ORed with 1 and passed through Q.d_2.R as Caption's flags, and summaryRes
        // goes in as the last argument; e.g. titleRes 6 becomes 7.
        int updateChangedFlags = Q.d_2.R(this.titleRes | 1);
        long j = this.timestamp;
        int i = this.summaryRes;
        screens.ShieldComponents.Caption(this.label, j, composer, updateChangedFlags, i);
        return r1.m_2.a;
    }
}
