/*
 * Compose callback that re-renders AppDetailScreen for a fixed activity, package and index.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import kotlin.Unit;

public final class SettingsLambda implements D1.Function2 {
    public final MainActivity activity;
    public final String packageName;
    public final int index;
    public final int $changed;

    public SettingsLambda(MainActivity mainActivity, String packageName, int index, int changed) {
        this.activity = mainActivity;
        this.packageName = packageName;
        this.index = index;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q.p_2 composer = (Q.p_2) obj;
        ((Integer) obj2).intValue();
        // The int argument is dropped after the cast; $changed gets its lowest bit set and passes
        // through Q.d_2.R before being handed on.
        AppScreensKt.AppDetailScreen(this.activity, this.packageName, this.index, composer, Q.d_2.R(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
