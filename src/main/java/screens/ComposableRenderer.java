/*
 * Dispatches to one of five screen functions by variant, passing the stored activity, argument and
 * composer. Variant 0 goes to AppScreensKt.MainTabsScreen, 1 to WatchdogUtils.watchdogScreen, 2 to
 * ShieldUiKt.StatusScreen and 3 to WatchdogUtils.tabsPanel. Any other value, negative ones
 * included, goes to ShieldUiKt.SettingsScreen.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import app.check.WatchdogUtils;
import shield.ui.util.ShieldUiKt;

public final class ComposableRenderer implements D1.e_2 {
    public final int variant;
    public final MainActivity activity;
    public final int argument;
    public final int changedFlags;

    /**
     * Variant is the last constructor parameter even though it is the first field, so callers list
     * the activity, argument and flags before it.
     */
    public ComposableRenderer(MainActivity mainActivity, int argument, int changedFlags, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Every branch passes Q.d_2.R applied to changedFlags with its lowest bit forced on; for
        // example, changedFlags 6 becomes 7 before the call. The obj2 value is cast to Integer and
        // discarded, so a non-Integer second argument throws ClassCastException.
        switch (this.variant) {
            case 0:
                Q.p_2 composer = (Q.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = Q.d_2.R(this.changedFlags | 1);
                AppScreensKt.MainTabsScreen(this.activity, this.argument, composer, updateChangedFlags);
                return r1.m_2.a;
            case 1:
                Q.p_2 composer2 = (Q.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = Q.d_2.R(this.changedFlags | 1);
                WatchdogUtils.watchdogScreen(this.activity, this.argument, composer2, updateChangedFlags2);
                return r1.m_2.a;
            case 2:
                Q.p_2 composer3 = (Q.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = Q.d_2.R(this.changedFlags | 1);
                ShieldUiKt.StatusScreen(this.activity, this.argument, composer3, updateChangedFlags3);
                return r1.m_2.a;
            case 3:
                Q.p_2 composer4 = (Q.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = Q.d_2.R(this.changedFlags | 1);
                WatchdogUtils.tabsPanel(this.activity, this.argument, composer4, updateChangedFlags4);
                return r1.m_2.a;
            default:
                Q.p_2 composer5 = (Q.p_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = Q.d_2.R(this.changedFlags | 1);
                ShieldUiKt.SettingsScreen(this.activity, this.argument, composer5, updateChangedFlags5);
                return r1.m_2.a;
        }
    }
}
