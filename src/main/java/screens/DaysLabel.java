/*
 * Hands U0.b a label built from a day count that is fixed at construction.
 */
package screens;

import N.U0;

public final class DaysLabel implements D1.e_2 {
    public final int count;

    public DaysLabel(int count) {
        this.count = count;
    }

    @Override
    public final Object f(Object composerArg, Object changed) {
        Q.p_2 composer = (Q.p_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            int i = this.count;
            // A count of exactly 1 uses a fixed string alone. Any other value, including 0 or a
            // negative, is written as the number, a space and a second string, so 3 gives "3 "
            // followed by it.
            U0.b(i == 1 ? "\u05d9\u05d5\u05dd" : i + " \u05d9\u05de\u05d9\u05dd", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return r1.m_2.a;
    }
}
