/*
 * Two composable bodies share this class, chosen by kind. Kind 0 fills a navigation bar with one
 * item per entry of activity.tabs. Each item is selected when the current screen route matches,
 * and clicking it runs a cached PackageAction. Any other kind draws a container padded by the
 * received insets and shows the screen named by activity.screen. That screen receives
 * activity.launchCount as a value, so results that bump the count reach it. Both bodies skip their
 * work when the composer allows it.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import java.util.List;

import shield.ui.util.ShieldUiKt;
import app.check.ShieldHelpers;
import app.check.WatchdogUtils;

public final class ScreenContent implements D1.f_2 {
    public final int kind;
    public final MainActivity activity;

    public ScreenContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object e(Object first, Object second, Object third) {
        r1.m_2 unit = r1.m_2.a;
        MainActivity activity = this.activity;
        // This value is OR-ed into the mask when composer.f(padding) returns true; when it returns
        // false, 2 is OR-ed in instead.
        int differentFlag = 4;
        switch (this.kind) {
            case 0: {
                B.W_2 rowScope = (B.W_2) first;
                Q.p_2 composer = (Q.p_2) second;
                int changed = ((Number) third).intValue();
                E1.j_2.e(rowScope, "$this$NavigationBar");
                // When bits 1 and 2 of changed are both clear, composer.f(rowScope) decides the
                // value: 4 when it returns true, 2 otherwise. For example, changed 0 with a true
                // result gives dirty 4.
                int dirty = (changed & 6) == 0 ? changed | (composer.f(rowScope) ? 4 : 2) : changed;
                // The mask 0x13 keeps bits 0, 1 and 4. The body is skipped only when the masked
                // value is 18 (0x12) and composer.x() is true.
                if ((dirty & 0x13) == 18 && composer.x()) {
                    composer.L();
                } else {
                    // Each pair supplies its d as the route and its e as the label.
                    for (r1.f_2 tab : (List<r1.f_2>) activity.tabs) {
                        String route = (String) tab.d;
                        String label = (String) tab.e;
                        String current = (String) activity.screen.getValue();
                        // Detail screens keep their parent tab highlighted.
                        if (E1.j_2.a(current, "app")) {
                            current = "apps";
                        } else if (E1.j_2.a(current, "diag")) {
                            current = "home";
                        }
                        boolean selected = E1.j_2.a(current, route);
                        composer.Q(973904713);
                        // The PackageAction (kind 4) is rebuilt only when activity or route
                        // changed, or when nothing is cached yet. Otherwise the cached action is
                        // reused.
                        boolean inputsChanged = composer.h(activity) | composer.f(route);
                        Object cached = composer.G();
                        if (inputsChanged || cached == Q.l_2.a) {
                            cached = new PackageAction(activity, route, 4);
                            composer.a0(cached);
                        }
                        D1.a_2 onClick = (D1.a_2) cached;
                        composer.p(false);
                        // The icon and label are wrapped as composable lambdas. Both
                        // NavIconContent and TitleText are created with kind 2.
                        Y.a_2 icon = Y.f_2.b(1624114812, new NavIconContent(activity, route, 2), composer);
                        Y.a_2 labelContent = Y.f_2.b(1624114812, new TitleText(label, 2), composer);
                        // The indicator is the accent colour at 30% alpha. Every other slot starts
                        // as j0.r_2.g and falls back to the theme defaults below.
                        long indicatorColor = j0.r_2.b(0.3F, ShieldComponents.accentColor);
                        long unspecified = j0.r_2.g;
                        N.D_2 colorScheme = (N.D_2) composer.k(N.F_2.a);
                        N.W_2 defaults = colorScheme.P;
                        // The default item colours are built only once, from the colour scheme,
                        // and cached in colorScheme.P. Later items and passes reuse them.
                        if (defaults == null) {
                            long selectedIcon = N.F_2.c(colorScheme, 15);
                            long selectedText = N.F_2.c(colorScheme, 18);
                            long indicator = N.F_2.c(colorScheme, 32);
                            int iconToken = P.h_2.e;
                            long unselectedIcon = N.F_2.c(colorScheme, iconToken);
                            int textToken = P.h_2.f;
                            long unselectedText = N.F_2.c(colorScheme, textToken);
                            // The disabled icon and text reuse the unselected tokens at 38% alpha.
                            long disabledIcon = j0.r_2.b(0.38F, N.F_2.c(colorScheme, iconToken));
                            long disabledText = j0.r_2.b(0.38F, N.F_2.c(colorScheme, textToken));
                            defaults = new N.W_2(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText,
                                    disabledIcon, disabledText);
                            colorScheme.P = defaults;
                        }
                        // 16L is the sentinel here: a colour equal to it takes the matching slot
                        // from defaults, and any other value is used as it is.
                        long selectedIconColor = unspecified != 16L ? unspecified : defaults.a;
                        long selectedTextColor = unspecified != 16L ? unspecified : defaults.b;
                        if (indicatorColor == 16L) {
                            indicatorColor = defaults.c;
                        }
                        long unselectedIconColor = unspecified != 16L ? unspecified : defaults.d;
                        long unselectedTextColor = unspecified != 16L ? unspecified : defaults.e;
                        long disabledIconColor = unspecified != 16L ? unspecified : defaults.f;
                        long disabledTextColor = unspecified != 16L ? unspecified : defaults.g;
                        // Only bits 1 to 3 of dirty are forwarded, OR-ed with the fixed mask
                        // 0x180c00.
                        N.g0_2.b(rowScope, selected, onClick, icon, null, false, labelContent, false,
                                new N.W_2(selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor,
                                        unselectedTextColor, disabledIconColor, disabledTextColor),
                                null, composer, dirty & 0xe | 0x180c00);
                    }
                }
                return unit;
            }
            default: {
                B.N_2 padding = (B.N_2) first;
                Q.p_2 composer = (Q.p_2) second;
                int changed = ((Number) third).intValue();
                E1.j_2.e(padding, "pad");
                // This is the same skip test as in the navigation bar branch, with padding in
                // place of rowScope.
                if ((((changed & 6) == 0 ? changed | (!composer.f(padding) ? 2 : differentFlag) : changed) & 0x13) == 18
                        && composer.x()) {
                    composer.L();
                } else {
                    // The received padding is applied to the container's modifier, so the screen
                    // content stays inside the insets given by the caller.
                    c0.o_2 modifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.b,
                            padding);
                    v0.E_2 measurePolicy = B.o_2.e(c0.b_2.d, false);
                    int hash = composer.P;
                    Q.n0_2 locals = composer.m();
                    c0.o_2 materialized = c0.a_2.d(composer, modifier);
                    x0.j_2.c.getClass();
                    x0.n_2 factory = x0.i_2.b;
                    composer.U();
                    // The node is emitted in a fixed order. composer.O chooses whether the factory
                    // is called. Then the measure policy, locals, hash and modifier are set, the
                    // children follow, and composer.p(true) closes the node.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.d0();
                    }
                    Q.d_2.O(x0.i_2.e, composer, measurePolicy);
                    Q.d_2.O(x0.i_2.d, composer, locals);
                    x0.h_2 setHash = x0.i_2.f;
                    if (composer.O || !E1.j_2.a(composer.G(), hash)) {
                        D.n_2.m(hash, composer, hash, setHash);
                    }
                    Q.d_2.O(x0.i_2.c, composer, materialized);
                    // The count is read once per pass and passed to every screen, so a handler
                    // that bumps it gives these screens a new value.
                    int value = activity.launchCount.g();
                    String current = (String) activity.screen.getValue();
                    // Each route opens a group under its own key and closes it, and an unknown
                    // route opens an empty group. A null screen value makes this string switch
                    // throw NullPointerException.
                    switch (current) {
                        case "privacy":
                            composer.Q(973929181);
                            WatchdogUtils.tabsPanel(activity, value, composer, 0);
                            composer.p(false);
                            break;
                        case "app": {
                            composer.Q(973926539);
                            String pkg = (String) activity.selectedPkg.getValue();
                            // With no selected package, the app route draws nothing inside its
                            // group.
                            if (pkg != null) {
                                AppScreensKt.AppDetailScreen(activity, pkg, value, composer, 0);
                            }
                            composer.p(false);
                            break;
                        }
                        case "log":
                            composer.Q(973922390);
                            ShieldHelpers.LogScreen(activity, composer, 0);
                            composer.p(false);
                            break;
                        case "apps":
                            composer.Q(973924282);
                            AppScreensKt.MainTabsScreen(activity, value, composer, 0);
                            composer.p(false);
                            break;
                        case "diag":
                            composer.Q(973933562);
                            WatchdogUtils.watchdogScreen(activity, value, composer, 0);
                            composer.p(false);
                            break;
                        case "home":
                            composer.Q(973920410);
                            ShieldUiKt.StatusScreen(activity, value, composer, 0);
                            composer.p(false);
                            break;
                        case "settings":
                            composer.Q(973931422);
                            ShieldUiKt.SettingsScreen(activity, value, composer, 0);
                            composer.p(false);
                            break;
                        default:
                            composer.Q(127217960);
                            composer.p(false);
                            break;
                    }
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
