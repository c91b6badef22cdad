/*
 * Composable body that shows label, appending " ✗" when checked is false, or calls composer.L()
 * when the change bits allow skipping.
 */
package screens;

import N.U0;

public final class StatusLabel implements D1.e_2 {
    public final boolean checked;
    public final String label;

    /**
     * The arguments are label then checked, the reverse of the field order.
     */
    public StatusLabel(String label, boolean checked) {
        this.checked = checked;
        this.label = label;
    }

    @Override
    public final Object f(Object composerObject, Object changed) {
        Q.p_2 composer = (Q.p_2) composerObject;
        if ((((Number) changed).intValue() & 3) != 2 || !composer.x()) {
            String text = this.label;
            if (!this.checked) {
                text = text + " ✗";
            }
            U0.b(text, null, 0L, G1.a_2.U(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        } else {
            composer.L();
        }
        return r1.m_2.a;
    }
}
