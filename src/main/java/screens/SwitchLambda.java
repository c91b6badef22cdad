/*
 * Compose callback that re-renders one OptionRow with a stored key, checked flag and action.
 */
package screens;

import kotlin.Unit;

public final class SwitchLambda implements D1.Function2 {
    public final String key;
    public final boolean checked;
    public final D1.a_2 action;
    public final int $changed;

    public SwitchLambda(String key, boolean checked, D1.a_2 action, int changed) {
        this.key = key;
        this.checked = checked;
        this.action = action;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q.p_2 composer = (Q.p_2) obj;
        ((Integer) obj2).intValue();
        // $changed gets its lowest bit set and passes through Q.d_2.R; the int argument itself is
        // unused after the cast.
        AppScreensKt.OptionRow(this.key, this.checked, this.action, composer, Q.d_2.R(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
