package screens;

import composables.ComposableLambda;
import core.Unit;
import runtime.Composer;
import runtime.Updater;
import flow.Modifier;

/**
 * Holds ScreenHeader's arguments so the header can be composed again with the same values.
 */
public final class ScreenHeaderLambda implements functions.BinaryOperation {
    public final String title;
    public final c0.o_2 modifier;
    public final Y.a_2 textStyle;
    public final int changed;

    public ScreenHeaderLambda(String title, c0.o_2 modifier, Y.a_2 textStyle, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Q.p_2 composer = (Q.p_2) composerArg;
        ((Integer) flagsArg).intValue();
        // The captured flags with bit 1 set are passed on. The incoming flags argument is read and
        // then discarded.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        Y.a_2 textStyle = this.textStyle;
        ShieldComponents.ScreenHeader(title, modifier, textStyle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
