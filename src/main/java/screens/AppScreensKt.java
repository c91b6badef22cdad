/*
 * Renders the per-app detail screen and the tabbed, searchable app list, and also holds helpers
 * for an option chip, a tab counter, permission labels and saving an app rule. AppDetailScreen
 * loads a report, a rule, a daily stat, a connection list and an activity-wide value through
 * ShieldComponents.rememberAsyncState, then lays out a scrolling column of titles, section cards
 * and a row of two buttons. MainTabsScreen keeps three remembered values (query text, selected tab
 * index and a reload counter), loads the app list, a rules map and a stats map, and filters the
 * app entries by query and tab before sorting them into a list. The reload counter is built into
 * the key arrays and is passed to the cards and callbacks that receive it. disableAppAccess saves
 * a rule, asks a running VPN service instance to update, and raises the activity's launch count.
 */
package screens;

import N.U0;

import Q.R0_2;

import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.os.Build;

import androidx.compose.foundation.layout.FillElement;

import app.db.AppRule;
import app.db.ShieldDatabase;
import app.db.UidStat;
import app.monitor.AppEntry;
import app.monitor.AppRegistry;
import app.permissions.AppReport;
import app.permissions.SensorAlertSupplier;
import app.permissions.StatsSupplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class AppScreensKt {
    /**
     * Fixed package names checked on the system tab; each one that AppRegistry.findEntry resolves
     * is collected, and the collected list feeds the single blocking button built in
     * MainTabsScreen.
     */
    public static final List analyticsPackages = s1.k_2.X("com.miui.analytics", "com.miui.msa.global", "com.miui.daemon", "com.xiaomi.joyose.analytics", "com.facebook.services", "com.facebook.appmanager", "com.facebook.system");

    /**
     * Reads the async states in a fixed order and builds the column from them; any state still
     * without a value leaves its card out, and the title falls back to packageName.
     */
    public static final void AppDetailScreen(MainActivity activity, String packageName, int refreshKey, Q.p_2 composer, int changed) {
        String fallbackTitle = packageName;
        composer.S(1088084466);
        int dirty;
        // Each parameter owns a two-bit slot in changed and dirty: activity uses mask 6,
        // packageName 0x30 and refreshKey 0x180. A slot is filled here only when the caller left
        // it zero, with 4/32/256 when the check returns true and 2/16/128 when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composer.h(activity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(packageName) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(refreshKey) ? 256 : 128;
        }
        // Mask 0x93 keeps bit 0 and one bit from each slot; the result equals 146 (0x92) only when
        // the three slots hold 2, 16 and 128 and bit 0 is clear. In that case, if x() also returns
        // true, the whole body is skipped and L() is called instead.
        if ((dirty & 0x93) == 146 && composer.x()) {
            composer.L();
        } else {
            composer.Q(-1920091885);
            // Created only when the slot read back holds the empty marker, then handed to a0, so
            // later passes that read a non-empty value reuse the same counter instead of
            // restarting it at 0.
            Object cachedCounter = composer.G();
            Q.W_2 empty = Q.l_2.a;
            if (cachedCounter == empty) {
                cachedCounter = Q.d_2.G(0);
                composer.a0(cachedCounter);
            }
            Q.g0_2 reloadCounter = (Q.g0_2) cachedCounter;
            Object cachedExpanded = D.n_2.f(composer, false, -1920090156);
            if (cachedExpanded == empty) {
                cachedExpanded = Q.d_2.H(Boolean.FALSE, Q.W_2.i);
                composer.a0(cachedExpanded);
            }
            Q.c0_2 expanded = (Q.c0_2) cachedExpanded;
            composer.p(false);
            // The report keys combine the package, refreshKey and the reload counter's value, so a
            // change to any of the three gives a different key array.
            Object[] reportKeys = {packageName, refreshKey, reloadCounter.g()};
            composer.Q(-1920087606);
            boolean activityChanged = composer.h(activity);
            int packageBits = dirty & 0x70;
            // The report loader is rebuilt when the activity check returns true or the packageName
            // slot holds 32; otherwise the stored PackageAction with mode 2 is reused.
            boolean reportInvalid = activityChanged | packageBits == 32;
            Object cachedReportLoader = composer.G();
            if (reportInvalid || cachedReportLoader == empty) {
                cachedReportLoader = new PackageAction(activity, packageName, 2);
                composer.a0(cachedReportLoader);
            }
            D1.a_2 reportLoader = (D1.a_2) cachedReportLoader;
            composer.p(false);
            // Filled in two steps around the report call, this array ends up with the same three
            // keys as the report: package, refreshKey and the counter value read at that point.
            Object[] ruleKeys = new Object[3];
            ruleKeys[0] = packageName;
            R0_2 reportState = ShieldComponents.rememberAsyncState(reportKeys, 0L, reportLoader, composer, 0, 2);
            ruleKeys[1] = refreshKey;
            ruleKeys[2] = reloadCounter.g();
            composer.Q(-1920085419);
            boolean ruleInvalid = packageBits == 32;
            Object cachedRuleLoader = composer.G();
            if (ruleInvalid || cachedRuleLoader == empty) {
                cachedRuleLoader = new SensorAlertSupplier(packageName, 1);
                composer.a0(cachedRuleLoader);
            }
            D1.a_2 ruleLoader = (D1.a_2) cachedRuleLoader;
            composer.p(false);
            R0_2 ruleState = ShieldComponents.rememberAsyncState(ruleKeys, 0L, ruleLoader, composer, 0, 2);
            // Unlike the report and rule keys, the today and connection keys leave out the reload
            // counter, so only a package or refreshKey change gives them a new key array.
            Object[] todayKeys = {packageName, refreshKey};
            composer.Q(-1920083224);
            boolean todayInvalid = packageBits == 32;
            Object cachedTodayLoader = composer.G();
            if (todayInvalid || cachedTodayLoader == empty) {
                cachedTodayLoader = new SensorAlertSupplier(packageName, 2);
                composer.a0(cachedTodayLoader);
            }
            D1.a_2 todayLoader = (D1.a_2) cachedTodayLoader;
            composer.p(false);
            R0_2 todayState = ShieldComponents.rememberAsyncState(todayKeys, 0L, todayLoader, composer, 0, 2);
            Object[] connectionKeys = {packageName, refreshKey};
            composer.Q(-1920080024);
            boolean connectionsInvalid = packageBits == 32;
            Object cachedConnectionsLoader = composer.G();
            if (connectionsInvalid || cachedConnectionsLoader == empty) {
                cachedConnectionsLoader = new SensorAlertSupplier(packageName, 3);
                composer.a0(cachedConnectionsLoader);
            }
            D1.a_2 connectionsLoader = (D1.a_2) cachedConnectionsLoader;
            composer.p(false);
            R0_2 connectionsState = ShieldComponents.rememberAsyncState(connectionKeys, 0L, connectionsLoader, composer, 0, 2);
            // An empty key array never changes between passes, so this state's inputs shift only
            // when the loader itself is rebuilt after the activity check returns true.
            Object[] activityKeys = new Object[0];
            composer.Q(-1920067703);
            boolean activityChanged2 = composer.h(activity);
            Object cachedActivityLoader = composer.G();
            if (activityChanged2 || cachedActivityLoader == empty) {
                cachedActivityLoader = new ActivityActions(activity, 0);
                composer.a0(cachedActivityLoader);
            }
            D1.a_2 activityLoader = (D1.a_2) cachedActivityLoader;
            composer.p(false);
            Q.c0_2 activityState = ShieldComponents.rememberAsyncState(activityKeys, 0L, activityLoader, composer, 0, 2);
            // The holder is created once and its d field is kept as coroutineScope, which is
            // passed only to the trackers card content.
            Object cachedScope = composer.G();
            if (cachedScope == empty) {
                S1.d_2 scopeContext = Q.d_2.x(composer);
                Q.y_2 scopeHolder = new Q.y_2(scopeContext);
                composer.a0(scopeHolder);
                cachedScope = scopeHolder;
            }
            S1.d_2 coroutineScope = ((Q.y_2) cachedScope).d;
            c0.l_2 baseModifier = c0.l_2.a;
            // The outer column gets 16 units of padding on top of its other modifiers and 12 units
            // of spacing between children.
            c0.o_2 scrollModifier = androidx.compose.foundation.layout.b_2.g(g.c_2.U(androidx.compose.foundation.layout.c_2.b,
                    g.c_2.O(composer)), 16);
            B.u_2 columnPolicy = B.s_2.a(new B.g_2(12), composer, 6);
            int columnKey = composer.P;
            Q.n0_2 columnLocals = composer.m();
            c0.o_2 columnModifier = c0.a_2.d(composer, scrollModifier);
            x0.j_2.c.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            // Node emission follows a fixed order: U(), then l(nodeFactory) or d0() depending on
            // composer.O, then measure policy, locals, composite key and modifier. The button row
            // below repeats the same order, and the two p(true) calls at the end follow the row
            // and this column.
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            x0.h_2 setMeasurePolicy = x0.i_2.e;
            Q.d_2.O(setMeasurePolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            Q.d_2.O(setLocals, composer, columnLocals);
            x0.h_2 setCompositeKey = x0.i_2.f;
            if (composer.O || !E1.j_2.a(composer.G(), columnKey)) {
                D.n_2.m(columnKey, composer, columnKey, setCompositeKey);
            }
            x0.h_2 setModifier = x0.i_2.c;
            Q.d_2.O(setModifier, composer, columnModifier);
            // When no report has loaded or its label is null, the heading shows the raw
            // packageName.
            AppReport appReport = (AppReport) reportState.getValue();
            String title;
            if (appReport == null || (title = appReport.label) == null) {
                title = fallbackTitle;
            }
            long titleSize = G1.a_2.U(22);
            L0.k_2 fontWeight = L0.k_2.i;
            U0.b(title, null, ShieldComponents.accentColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0,
                    131026);
            String installSuffix = "";
            String versionSuffix;
            // With no report the version part stays empty; otherwise it is a fixed separator and
            // label followed by appReport.version.
            if (appReport == null || (versionSuffix = " \u00b7 \u05d2\u05e8\u05e1\u05d4 ".concat(appReport.version)) == null) {
                versionSuffix = "";
            }
            // The installer part is added only when the report's installer string is non-empty.
            // For example, "com.example.app" with no report gives a caption of just
            // "com.example.app".
            if (appReport != null) {
                String installer = appReport.installer;
                if (installer.length() <= 0) {
                    installer = null;
                }
                if (installer != null) {
                    String installedFrom = " \u00b7 \u05d4\u05d5\u05ea\u05e7\u05e0\u05d4 \u05de-".concat(installer);
                    if (installedFrom != null) {
                        installSuffix = installedFrom;
                    }
                }
            }
            ShieldComponents.Caption(packageName + versionSuffix + installSuffix, 0L, composer, 0, 2);
            AppRule appRule = (AppRule) ruleState.getValue();
            // The rule card appears only once a rule has loaded. Both branches leave
            // sectionCounter equal to reloadCounter, and the assignment inside the argument list
            // is what sets it in the else branch.
            composer.Q(-1754389745);
            Q.g0_2 sectionCounter;
            if (appRule == null) {
                sectionCounter = reloadCounter;
            } else {
                ShieldComponents.SectionCard("\u05d7\u05d5\u05de\u05ea \u05d0\u05e9", null,
                        Y.f_2.b(-1205670996, new RulesContent(appRule, activity, sectionCounter = reloadCounter, 0), composer), composer, 390);
            }
            composer.p(false);
            UidStat uidStat = (UidStat) todayState.getValue();
            composer.Q(-1754351324);
            // The daily card is shown only when a UidStat is available for this package.
            if (uidStat != null) {
                ShieldComponents.SectionCard("\u05d4\u05d9\u05d5\u05dd", null, Y.f_2.b(1914686958, new DetailsContent(0, uidStat), composer), composer, 390);
            }
            composer.p(false);
            composer.Q(-1754340087);
            Q.c0_2 trafficState;
            // The two report-based cards are shown together or not at all, and the first card's
            // title appends the label of the report's level. trafficState ends up as activityState
            // in both branches.
            if (appReport == null) {
                trafficState = activityState;
            } else {
                ShieldComponents.SectionCard("\u05e4\u05e8\u05d8\u05d9\u05d5\u05ea: \u05e1\u05d9\u05db\u05d5\u05df ".concat(appReport.level.label), null,
                        Y.f_2.b(-1840257156, new RulesContent(appReport, activity, packageName, 1), composer), composer, 384);
                ShieldComponents.SectionCard("\u05e2\u05d5\u05e7\u05d1\u05d9\u05dd (\u05dc\u05e4\u05d9 Exodus Privacy)", null,
                        Y.f_2.b(708046245, new ListContent(appReport, coroutineScope, activity, packageName, expanded, sectionCounter, trafficState = activityState), composer), composer, 390);
            }
            composer.p(false);
            // An empty connection list is treated like a missing one, so the connections card is
            // drawn only when at least one entry is present.
            Collection connections = (List) connectionsState.getValue();
            if (connections == null || connections.isEmpty()) {
                connections = null;
            }
            composer.Q(-1754268718);
            if (connections != null) {
                ShieldComponents.SectionCard("\u05dc\u05d0\u05df \u05d4\u05ea\u05d7\u05d1\u05e8\u05d4 \u05d1-7 \u05d4\u05d9\u05de\u05d9\u05dd \u05d4\u05d0\u05d7\u05e8\u05d5\u05e0\u05d9\u05dd",
                        null, Y.f_2.b(-1100128532, new RulesContent(connections, activity, trafficState, 2), composer), composer, 390);
            }
            composer.p(false);
            // The button row uses 8 units of spacing and is given the plain modifier with no extra
            // padding.
            B.V_2 rowPolicy = B.T_2.a(new B.g_2(8), c0.b_2.m, composer, 6);
            int rowKey = composer.P;
            Q.n0_2 rowLocals = composer.m();
            c0.o_2 rowModifier = c0.a_2.d(composer, baseModifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            Q.d_2.O(setMeasurePolicy, composer, rowPolicy);
            Q.d_2.O(setLocals, composer, rowLocals);
            if (composer.O || !E1.j_2.a(composer.G(), rowKey)) {
                D.n_2.m(rowKey, composer, rowKey, setCompositeKey);
            }
            Q.d_2.O(setModifier, composer, rowModifier);
            composer.Q(-1235576053);
            // The two button handlers are PackageAction instances with modes 0 and 1, and each is
            // rebuilt under the same rule as the report loader: when the activity check returns
            // true or the package slot holds 32.
            boolean primaryInvalid = composer.h(activity) | packageBits == 32;
            Object cachedPrimary = composer.G();
            if (primaryInvalid || cachedPrimary == empty) {
                cachedPrimary = new PackageAction(activity, packageName, 0);
                composer.a0(cachedPrimary);
            }
            D1.a_2 primaryAction = (D1.a_2) cachedPrimary;
            composer.p(false);
            N.u0.e(primaryAction, null, false, null, null, null, null, null, null, ButtonSingletons.appDetailsContent, composer, 805306368);
            composer.Q(-1235573012);
            boolean secondaryInvalid = composer.h(activity) | packageBits == 32;
            Object cachedSecondary = composer.G();
            if (secondaryInvalid || cachedSecondary == empty) {
                cachedSecondary = new PackageAction(activity, packageName, 1);
                composer.a0(cachedSecondary);
            }
            D1.a_2 secondaryAction = (D1.a_2) cachedSecondary;
            composer.p(false);
            N.u0.e(secondaryAction, null, false, null, null, null, null, null, null, ButtonSingletons.uninstallContent, composer, 805306368);
            composer.p(true);
            composer.p(true);
        }
        // When r() returns a scope, it is given a SettingsLambda holding the same arguments and
        // the original changed value, not dirty.
        Q.r0_2 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new SettingsLambda(activity, packageName, refreshKey, changed);
        }
    }

    /**
     * Holds its search, tab and reload state across passes, loads apps, rules and stats, then
     * draws a search field, a row of four tab chips, captions, an optional blocking button and the
     * filtered list.
     */
    public static final void MainTabsScreen(MainActivity activity, int refreshKey, Q.p_2 composer, int changed) {
        composer.S(1215559915);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(activity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only two slots are used here, activity with mask 6 and refreshKey with 0x30. Mask 0x13
        // equals 18 (0x12) only when they hold 2 and 16 and bit 0 is clear.
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(refreshKey) ? 32 : 16) : dirty) & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            composer.Q(986756649);
            // The query starts as "", and the tab index and reload counter both start at 0. Each
            // one is created only when its slot reads back the empty marker.
            Object cachedQuery = composer.G();
            Q.W_2 empty = Q.l_2.a;
            if (cachedQuery == empty) {
                cachedQuery = Q.d_2.H("", Q.W_2.i);
                composer.a0(cachedQuery);
            }
            Q.c0_2 query = (Q.c0_2) cachedQuery;
            Object cachedTab = D.n_2.f(composer, false, 986758187);
            if (cachedTab == empty) {
                cachedTab = Q.d_2.G(0);
                composer.a0(cachedTab);
            }
            Q.g0_2 selectedTab = (Q.g0_2) cachedTab;
            Object cachedReload = D.n_2.f(composer, false, 986761451);
            if (cachedReload == empty) {
                cachedReload = Q.d_2.G(0);
                composer.a0(cachedReload);
            }
            // The app list keys are refreshKey and the reload counter, and its loader
            // (ActivityActions mode 1) is rebuilt when the activity check returns true.
            Object[] appKeys = new Object[2];
            Q.g0_2 reloadCounter = (Q.g0_2) cachedReload;
            composer.p(false);
            appKeys[0] = refreshKey;
            appKeys[1] = reloadCounter.g();
            composer.Q(986763812);
            boolean activityChanged = composer.h(activity);
            Object cachedAppsLoader = composer.G();
            if (activityChanged || cachedAppsLoader == empty) {
                cachedAppsLoader = new ActivityActions(activity, 1);
                composer.a0(cachedAppsLoader);
            }
            D1.a_2 appsLoader = (D1.a_2) cachedAppsLoader;
            composer.p(false);
            R0_2 appsState = ShieldComponents.rememberAsyncState(appKeys, 0L, appsLoader, composer, 0, 2);
            Object[] ruleKeys = {refreshKey, reloadCounter.g()};
            composer.Q(986767896);
            // The rules and stats loaders (StatsSupplier modes 1 and 2) are built once and never
            // rebuilt, so only refreshKey and the reload counter in their key arrays change what
            // they are asked for.
            Object cachedRulesLoader = composer.G();
            if (cachedRulesLoader == empty) {
                cachedRulesLoader = new StatsSupplier(1);
                composer.a0(cachedRulesLoader);
            }
            D1.a_2 rulesLoader = (D1.a_2) cachedRulesLoader;
            composer.p(false);
            R0_2 rulesState = ShieldComponents.rememberAsyncState(ruleKeys, 0L, rulesLoader, composer, 384, 2);
            Object[] statKeys = {refreshKey, reloadCounter.g()};
            composer.Q(986769625);
            Object cachedStatsLoader = composer.G();
            if (cachedStatsLoader == empty) {
                cachedStatsLoader = new StatsSupplier(2);
                composer.a0(cachedStatsLoader);
            }
            D1.a_2 statsLoader = (D1.a_2) cachedStatsLoader;
            composer.p(false);
            R0_2 statsState = ShieldComponents.rememberAsyncState(statKeys, 0L, statsLoader, composer, 384, 2);
            c0.l_2 baseModifier = c0.l_2.a;
            // The outer column is padded by 12 units and uses a fixed vertical arrangement with no
            // spacing argument.
            c0.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.b, 12, 0.0F, 2);
            B.u_2 columnPolicy = B.s_2.a(B.j_2.c, composer, 0);
            int columnKey = composer.P;
            Q.n0_2 columnLocals = composer.m();
            c0.o_2 columnModifier = c0.a_2.d(composer, paddedModifier);
            x0.j_2.c.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            x0.h_2 setMeasurePolicy = x0.i_2.e;
            Q.d_2.O(setMeasurePolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            Q.d_2.O(setLocals, composer, columnLocals);
            x0.h_2 setCompositeKey = x0.i_2.f;
            if (composer.O || !E1.j_2.a(composer.G(), columnKey)) {
                D.n_2.m(columnKey, composer, columnKey, setCompositeKey);
            }
            x0.h_2 setModifier = x0.i_2.c;
            Q.d_2.O(setModifier, composer, columnModifier);
            String queryText = (String) query.getValue();
            c0.o_2 fieldModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0F, 10,
                    0.0F, 13);
            composer.Q(-2131997352);
            // The query setter wraps the query state and is stored only once, since it holds no
            // value that can change between passes.
            Object cachedSetter = composer.G();
            if (cachedSetter == empty) {
                cachedSetter = new StateSetter(query, 0);
                composer.a0(cachedSetter);
            }
            D1.c_2 onQueryChange = (D1.c_2) cachedSetter;
            composer.p(false);
            N.q0_2.a(queryText, onQueryChange, fieldModifier, false, false, null, null, ButtonSingletons.appDetailsHintContent, null, null, null, null, null, false, null, null,
                    null, true, 0, 0, null, null, null, composer, 12583344, 12582912, 0, 8257400);
            // The chip row has 6 units between chips and 6 units of vertical padding.
            float chipSpacing = 6;
            B.g_2 spacing = new B.g_2(chipSpacing);
            c0.o_2 chipRowModifier = androidx.compose.foundation.layout.b_2.i(baseModifier, 0.0F, chipSpacing, 1);
            B.V_2 rowPolicy = B.T_2.a(spacing, c0.b_2.m, composer, 6);
            int rowKey = composer.P;
            Q.n0_2 rowLocals = composer.m();
            c0.o_2 rowModifier = c0.a_2.d(composer, chipRowModifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            Q.d_2.O(setMeasurePolicy, composer, rowPolicy);
            Q.d_2.O(setLocals, composer, rowLocals);
            if (composer.O || !E1.j_2.a(composer.G(), rowKey)) {
                D.n_2.m(rowKey, composer, rowKey, setCompositeKey);
            }
            Q.d_2.O(setModifier, composer, rowModifier);
            composer.Q(52445758);
            // Tab titles are listed in index order 0 to 3, and index is compared with selectedTab
            // to mark the chosen chip.
            Iterator tabIterator = s1.k_2.X(new String[]{"\u05e9\u05dc\u05d9", "\u05de\u05e2\u05e8\u05db\u05ea",
                    "\u05d7\u05e1\u05d5\u05de\u05d5\u05ea",
                    "\u05e4\u05e2\u05d9\u05dc\u05d5\u05ea \u05d4\u05d9\u05d5\u05dd"}).iterator();
            int index = 0;
            while (tabIterator.hasNext()) {
                Object next = tabIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    s1.k_2.a0();
                    throw null;
                }
                String tabTitle = (String) next;
                boolean selected = selectedTab.g() == index;
                composer.Q(-1929227725);
                // Each chip's click handler is a GateAction holding its own index and the tab
                // state. It is rebuilt only when the index check returns true or the slot is still
                // empty.
                boolean indexChanged = composer.d(index);
                Object cachedClick = composer.G();
                Q.g0_2 tabState;
                if (!indexChanged && cachedClick != empty) {
                    tabState = selectedTab;
                } else {
                    cachedClick = new GateAction(index, tabState = selectedTab, 0);
                    composer.a0(cachedClick);
                }
                D1.a_2 onTabClick = (D1.a_2) cachedClick;
                composer.p(false);
                N.C_2.a(selected, onTabClick, Y.f_2.b(375080856, new TitleText(tabTitle, 0), composer), null, false, null, null, null, null, null, null,
                        null, composer, 384, 0, 4088);
                index = nextIndex;
                // tabState is always the same object as selectedTab, so this reassignment leaves
                // the tab state unchanged for the next chip.
                selectedTab = tabState;
            }
            composer.p(false);
            composer.p(true);
            composer.Q(-2131981656);
            R0_2 queryState;
            // When the "lockdown" preference is true, a caption in the accent color is shown above
            // the list. Its default of false means a missing key hides the caption.
            if (activity.getPrefs().prefs.getBoolean("lockdown", false)) {
                long hintColor = ShieldComponents.accentColor;
                queryState = query;
                ShieldComponents.Caption("\u05de\u05e6\u05d1 \u05e0\u05e2\u05d9\u05dc\u05d4 \u05e4\u05d5\u05e2\u05dc: \u05e8\u05e7 \u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d5\u05ea \u05e9\u05e1\u05d9\u05de\u05e0\u05ea \u05f4\u05de\u05d5\u05ea\u05e8\u05ea \u05d1\u05e0\u05e2\u05d9\u05dc\u05d4\u05f4 \u05de\u05ea\u05d7\u05d1\u05e8\u05d5\u05ea.",
                        hintColor, composer, 54, 0);
            } else {
                queryState = query;
            }
            composer.p(false);
            composer.Q(-2131978332);
            // When light mode is on, a second caption in warningColor is shown.
            if (activity.getPrefs().isLightMode()) {
                ShieldComponents.Caption("\u05de\u05e6\u05d1 \u05e7\u05dc \u05e4\u05d5\u05e2\u05dc: \u05d7\u05d5\u05de\u05ea \u05d4\u05d0\u05e9 \u05db\u05d1\u05d5\u05d9\u05d4. \u05d0\u05e4\u05e9\u05e8 \u05dc\u05db\u05d1\u05d5\u05ea \u05d0\u05d5\u05ea\u05d5 \u05d1\u05d4\u05d2\u05d3\u05e8\u05d5\u05ea.",
                        ShieldComponents.warningColor, composer, 54, 0);
            }
            composer.p(false);
            // Until the rules load, the rules map falls back to the same default object that stats
            // starts with. That fallback lets the get calls below run before anything has loaded.
            Map rules = (Map) rulesState.getValue();
            Map stats = s1.s_2.d;
            if (rules == null) {
                rules = stats;
            }
            Map loadedStats = (Map) statsState.getValue();
            if (loadedStats != null) {
                stats = loadedStats;
            }
            composer.Q(-2131972564);
            // On Xiaomi/Redmi/POCO devices the system tab offers to block installed analytics packages.
            xiaomiSection: {
                // The blocking button is considered only on tab index 1. If the manufacturer check
                // fails, the lowercased brand must match one of three strings, or the whole
                // section is skipped.
                if (selectedTab.g() == 1) {
                    if (!M1.m_2.T(Build.MANUFACTURER, "Xiaomi")) {
                        String brand = Build.BRAND;
                        String lowerBrand = brand.toLowerCase(Locale.ROOT);
                        if (!lowerBrand.equals("xiaomi") && !lowerBrand.equals("redmi") && !lowerBrand.equals("poco")) {
                            break xiaomiSection;
                        }
                    }
                    // Collects only the analytics packages that AppRegistry can resolve, so
                    // packages that are not installed never reach the button.
                    ArrayList installed = new ArrayList<>();
                    Iterator packageIterator = AppScreensKt.analyticsPackages.iterator();
                    while (packageIterator.hasNext()) {
                        Object candidate = packageIterator.next();
                        if (AppRegistry.findEntry((String) candidate) != null) {
                            installed.add(candidate);
                        }
                    }
                    if (!installed.isEmpty() && !installed.isEmpty()) {
                        // At most one button is drawn: the loop stops at the first installed
                        // package that has no rule or an unblocked rule. For example, with
                        // installed [A, B], A blocked and B without a rule, the button appears on
                        // B's turn. It receives the whole installed list, and no button is drawn
                        // when every installed package is blocked.
                        for (String installedPackage : (ArrayList<String>) installed) {
                            AppRule packageRule = (AppRule) rules.get(installedPackage);
                            if (packageRule != null && packageRule.blocked) {
                                continue;
                            }
                            composer.Q(-2131965735);
                            boolean inputsChanged = composer.h(installed) | composer.h(rules) | composer.h(activity);
                            Object cachedDisable = composer.G();
                            if (inputsChanged || cachedDisable == empty) {
                                UpstreamCallback disableAction = new UpstreamCallback(installed, rules, activity, reloadCounter, 0);
                                composer.a0(disableAction);
                                cachedDisable = disableAction;
                            }
                            D1.a_2 onDisable = (D1.a_2) cachedDisable;
                            composer.p(false);
                            N.u0.e(onDisable, null, false, null, null, null, null, null, null,
                                    Y.f_2.b(-36166443, new ActionLabelContent(0, installed), composer), composer, 805306368);
                            break;
                        }
                    }
                }
            }
            composer.p(false);
            // A list that has not loaded yet is replaced by an empty iterable, so the filter loop
            // simply adds nothing.
            Iterable loadedApps = (List) appsState.getValue();
            Iterable apps = loadedApps == null ? s1.r_2.d : loadedApps;
            ArrayList visibleApps = new ArrayList<>();
            for (Object item : apps) {
                AppEntry appEntry = (AppEntry) item;
                // The search text is derived from the query again for each entry. An empty result
                // lets every entry through; otherwise label or package name must match, and the
                // trailing true flag is passed to both checks.
                String search = M1.f_2.n0((String) queryState.getValue()).toString();
                boolean visible;
                if (search.length() == 0 || M1.f_2.Y(appEntry.label, search, true) || M1.f_2.Y(appEntry.packageName, search, true)) {
                    // Tab 0 keeps non-system apps and tab 1 system apps. Tab 2 keeps entries whose
                    // rule has any of the five block flags set. Any other index keeps apps whose
                    // stats entry, looked up by uid, has down plus up above 0; for example, down 0
                    // and up 512 gives 512, so the app is kept, while a missing stat counts as 0.
                    int tab = selectedTab.g();
                    boolean inTab;
                    if (tab != 0) {
                        if (tab == 1) {
                            inTab = appEntry.system;
                        } else if (tab != 2) {
                            UidStat uidStat = (UidStat) stats.get(appEntry.uid);
                            if ((uidStat != null ? uidStat.down + uidStat.up : 0L) <= 0L) {
                                inTab = false;
                            } else {
                                inTab = true;
                            }
                        } else {
                            AppRule appRule = (AppRule) rules.get(appEntry.packageName);
                            if (appRule == null || !appRule.blocked && !appRule.blockWifi && !appRule.blockMobile && !appRule.blockBackground && !appRule.blockRoaming) {
                                inTab = false;
                            } else {
                                inTab = true;
                            }
                        }
                    } else if (appEntry.system) {
                        inTab = false;
                    } else {
                        inTab = true;
                    }
                    visible = inTab;
                } else {
                    visible = false;
                }
                if (visible) {
                    visibleApps.add(item);
                }
            }
            // Sorting uses a mode 1 comparator that wraps the mode 0 comparator built from the
            // stats map. The sorted result, not visibleApps, goes to the list content.
            AppSortComparator trafficComparator = new AppSortComparator(0, stats);
            List sortedApps = s1.j_2.s0(visibleApps, new AppSortComparator(1, trafficComparator));
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            composer.Q(-2131936308);
            // The list content is rebuilt when any of the sorted list, rules, stats or activity
            // checks returns true. Otherwise the stored ServerListContent, which holds the earlier
            // lists, is reused.
            boolean listChanged = composer.h(sortedApps) | composer.h(rules) | composer.h(stats) | composer.h(activity);
            Object cachedContent = composer.G();
            if (listChanged || cachedContent == empty) {
                ServerListContent listContent = new ServerListContent(sortedApps, rules, stats, activity, reloadCounter);
                composer.a0(listContent);
                cachedContent = listContent;
            }
            D1.c_2 itemsContent = (D1.c_2) cachedContent;
            composer.p(false);
            a.a_2.c(fillMaxSize, null, null, false, null, null, null, false, itemsContent, composer, 6, 254);
            composer.p(true);
        }
        // The restart callback captures activity, refreshKey and the original changed value
        // through a mode 0 ComposableRenderer.
        Q.r0_2 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ComposableRenderer(activity, refreshKey, changed, 0);
        }
    }

    /**
     * Draws a chip whose selected flag is the inverse of enabled. With enabled true the chip is
     * unselected and, when selected, it uses accent-derived colors.
     */
    public static final void OptionRow(String title, boolean enabled, D1.a_2 onCheckedChanged, Q.p_2 composer, int changed) {
        composer.S(1917530284);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onCheckedChanged) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.x()) {
            composer.L();
        } else {
            // selected is the negation of enabled: passing false draws the chip as selected.
            boolean selected = !enabled;
            c0.o_2 chipModifier = androidx.compose.foundation.layout.b_2.j(c0.l_2.a, 4, 0.0F, 0.0F, 14);
            long accent = ShieldComponents.accentColor;
            // Colors use 16L as a sentinel. Each slot takes the unspecified value unless it equals
            // 16L, in which case the default from N.Q_2.a is used. The selected container, built
            // from accent and 0.18, and the selected label color, the accent itself, fall back to
            // their defaults only when they equal 16L.
            long selectedContainer = j0.r_2.b(0.18F, accent);
            long unspecified = j0.r_2.g;
            N.C0_2 defaults = N.Q_2.a((N.D_2) composer.k(N.F_2.a));
            long containerColor = unspecified != 16L ? unspecified : defaults.a;
            long labelColor = unspecified != 16L ? unspecified : defaults.b;
            long leadingIconColor = unspecified != 16L ? unspecified : defaults.c;
            long trailingIconColor = unspecified != 16L ? unspecified : defaults.d;
            long disabledContainerColor = unspecified != 16L ? unspecified : defaults.e;
            long disabledLabelColor = unspecified != 16L ? unspecified : defaults.f;
            long disabledLeadingIconColor = unspecified != 16L ? unspecified : defaults.g;
            long disabledTrailingIconColor = unspecified != 16L ? unspecified : defaults.h;
            long selectedContainerColor = selectedContainer == 16L ? defaults.i : selectedContainer;
            long disabledSelectedContainerColor = unspecified != 16L ? unspecified : defaults.j;
            long selectedLabelColor = accent == 16L ? defaults.k : accent;
            long selectedLeadingIconColor = unspecified != 16L ? unspecified : defaults.l;
            long selectedTrailingIconColor = unspecified != 16L ? unspecified : defaults.m;
            N.C0_2 colors = new N.C0_2(containerColor, labelColor, leadingIconColor, trailingIconColor, disabledContainerColor,
                    disabledLabelColor, disabledLeadingIconColor, disabledTrailingIconColor, selectedContainerColor,
                    disabledSelectedContainerColor, selectedLabelColor, selectedLeadingIconColor, selectedTrailingIconColor);
            // dirty >> 3 & 0x70 moves the onCheckedChanged slot from bits 7-8 down to bits 4-5.
            // For example, dirty 0x100 gives 0x20, and OR 0xd80 gives 0xda0.
            N.C_2.a(selected, onCheckedChanged, Y.f_2.b(666437855, new StatusLabel(title, enabled), composer), chipModifier, false, null, null, null, colors, null, null, null,
                    composer, dirty >> 3 & 0x70 | 0xd80, 0, 3824);
        }
        // The restart callback keeps the three arguments and the original changed value in a
        // SwitchLambda.
        Q.r0_2 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new SwitchLambda(title, enabled, onCheckedChanged, changed);
        }
    }

    public static final void selectTab(Q.g0_2 counter, int i) {
        counter.h(i);
    }

    /**
     * Maps four operation names to fixed display labels. Any other name, such as
     * "android:read_contacts", is returned unchanged, so callers always get a non-null string for
     * a non-null input.
     */
    public static final String permissionLabel(String op) {
        switch (op) {
            case "android:camera":
                return "מצלמה";
            case "android:coarse_location":
                return "מיקום משוער";
            case "android:fine_location":
                return "מיקום מדויק";
            case "android:record_audio":
                return "מיקרופון";
            default:
                return op;
        }
    }

    /**
     * Steps run in order: the rule is saved first, then a running service instance, if any, is
     * asked to update, and finally the launch count is set to one more than the value read from
     * launchCount. With no service instance, the rule is still saved and the count still rises.
     */
    public static final void disableAppAccess(MainActivity activity, AppRule rule) {
        ShieldDatabase.INSTANCE.saveAppRule(rule);
        ShieldVpnService shieldVpnService = ShieldVpnService.instance;
        if (shieldVpnService != null) {
            shieldVpnService.triggerUpdate();
        }
        activity.setLaunchCount(activity.launchCount.g() + 1);
    }
}
