/*
 * Draws its text through U0.b, passing as the fourth argument the value G1.a_2.U returns for a
 * number chosen by variant. That number is 13 for variants 0 and 3, 16 for variant 1, and 12 for
 * variants 2 and 4. Any other variant passes 0L there. Each branch draws only unless the second
 * argument's low two bits equal 2 and composer.x() is true; otherwise it calls composer.L().
 */
package screens;

import N.U0;

public final class TitleText implements D1.e_2 {
    public final int variant;
    /**
     * Every variant uses the same text; only the number given to G1.a_2.U differs.
     */
    public final String text;

    public TitleText(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Q.p_2 composer;
        switch (this.variant) {
            case 0:
                composer = (Q.p_2) obj;
                // Drawing is bypassed only when the low two bits equal 2 and x() is true. For
                // example, flags 6 (binary 110) gives 2, so the outcome then depends on x(), while
                // flags 5 gives 1 and always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    long sp = G1.a_2.U(13);
                    // The 3072 and 131062 pair goes with passing a computed value in the fourth
                    // position. The default branch, which passes 0L there, uses 0 and 131070
                    // instead.
                    U0.b(this.text, null, 0L, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 1:
                composer = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    long sp2 = G1.a_2.U(16);
                    U0.b(this.text, null, 0L, sp2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 2:
                composer = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    long sp3 = G1.a_2.U(12);
                    U0.b(this.text, null, 0L, sp3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 3:
                composer = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    long sp4 = G1.a_2.U(13);
                    U0.b(this.text, null, 0L, sp4, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                } else {
                    composer.L();
                    break;
                }
            case 4:
                composer = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    long sp5 = G1.a_2.U(12);
                    U0.b(this.text, null, 0L, sp5, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    break;
                } else {
                    composer.L();
                    break;
                }
            default:
                composer = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    // No value is computed from G1.a_2.U here, and 0L takes its place.
                    U0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.L();
                    break;
                }
        }
        return r1.m_2.a;
    }
}
