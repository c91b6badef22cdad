/*
 * Keeps the title, modifier, ComposableLambda and changed value passed at construction, and
 * replays the ShieldComponents.ScreenHeader call with them each time it is invoked with a
 * composer.
 */
package screens;

import composables.ComposableLambda;
import kotlin.Unit;
import runtime.Updater;
import flow.Modifier;

public final class ScreenHeaderLambda implements D1.Function2 {
    public final String title;
    public final Modifier modifier;
    public final ComposableLambda textStyle;
    public final int changed;

    public ScreenHeaderLambda(String title, Modifier modifier, ComposableLambda textStyle, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Q.p_2 composer = (Q.p_2) composerArg;
        ((Integer) flagsArg).intValue();
        // The incoming flags argument is only unboxed. The header receives the stored changed
        // value with bit 1 forced on, passed through Updater.updateChangedFlags.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        ComposableLambda textStyle = this.textStyle;
        ShieldComponents.ScreenHeader(title, modifier, textStyle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
