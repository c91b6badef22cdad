/*
 * Replays a StatTile call with the title, subtitle, modifier, color and flag ints captured at
 * construction, drawing with the composer passed as the first argument of invoke.
 */
package screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shield.ui.util.ShieldUiKt;

/**
 * Holds StatTile's arguments so the call can be replayed. changed gets bit 0 set via Q.d_2.R, and
 * the int argument is read but not used.
 */
public final class StatTileRecomposer implements Function2 {
    public final String title;
    public final String subtitle;
    public final c0.o_2 modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public StatTileRecomposer(String title, String subtitle, c0.o_2 modifier, long color, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Q.p_2 and the second a Number, or the casts throw
        // ClassCastException.
        Q.p_2 composer = (Q.p_2) obj;
        ((Number) obj2).intValue();
        // defaults goes to StatTile unchanged; only changed is altered before the call.
        ShieldUiKt.StatTile(this.title, this.subtitle, this.modifier, this.color, composer, Q.d_2.R(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
