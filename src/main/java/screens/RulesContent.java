/*
 * Provides the bodies of several shield screen sections behind one two-argument composable
 * function, picked by kind. Kind 0 shows per-app rule switches. Kind 1 shows one app's permission
 * report with open-app and privacy buttons. Kind 2 lists contacted domains with tracker badges.
 * Kind 3 is one button acting on a target, and any other kind shows the editable block and allow
 * lists with a save button. Each body takes a composer and an int and skips its content under the
 * same bit test. Each callback is stored with composer.a0 and read back with composer.G(). A
 * callback is rebuilt only when a change check reports true or the read-back value is still the
 * never marker.
 */
package screens;

import N.U0;

import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import androidx.compose.foundation.layout.FillElement;

import app.permissions.AppOpsUsage;
import app.permissions.AppReport;
import app.permissions.TrackerDatabase;
import app.permissions.TrackerEntry;
import app.permissions.PermissionCatalog;
import app.permissions.PermissionEntry;

import app.db.AppRule;

import common.SettingsStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Composable content blocks of the shield screens, selected by kind.
public final class RulesContent implements D1.e_2 {
    public final int kind;
    public final MainActivity activity;
    /**
     * Its type depends on kind: AppRule for 0, AppReport for 1, a list of pairs for 2, a String
     * for 3, and SettingsStore for any other kind.
     */
    public final Object state;
    /**
     * Its type depends on kind: a Q.g0_2 for 0, the package name for 1, a Q.c0_2 holding the
     * TrackerDatabase for 2, a Q.c0_2 for 3, and ShieldVpnService for any other kind.
     */
    public final Object extra;

    /**
     * Kind 3: state holds the target string and extra the Q.c0_2 that case 3 passes on to
     * DomainActionCallback.
     */
    public RulesContent(MainActivity activity, String target, Q.c0_2 stateHolder) {
        this.kind = 3;
        this.activity = activity;
        this.state = target;
        this.extra = stateHolder;
    }

    /**
     * Kind 4 has no case of its own and falls into the default branch. That branch needs state as
     * SettingsStore and extra as ShieldVpnService.
     */
    public RulesContent(SettingsStore settings, ShieldVpnService service, MainActivity activity) {
        this.kind = 4;
        this.state = settings;
        this.extra = service;
        this.activity = activity;
    }

    /**
     * Kinds 0 to 3 have their own branch; any other value takes the default branch with its
     * SettingsStore and ShieldVpnService casts.
     */
    public RulesContent(Object state, MainActivity activity, Object extra, int kind) {
        this.kind = kind;
        this.state = state;
        this.activity = activity;
        this.extra = extra;
    }

    /**
     * p1 must be a Q.p_2 and p2 a Number. Every branch returns r1.m_2.a.
     */
    @Override
    public final Object f(Object p1, Object p2) {
        // All branches share these locals: case 1's button row uses the modifier companion, every
        // branch returns the unit, and the never marker is what each read-back value is compared
        // against.
        c0.l_2 modifierCompanion = c0.l_2.a;
        r1.m_2 unit = r1.m_2.a;
        MainActivity act = this.activity;
        // A read-back value equal to never means nothing has been stored there yet, so the branch
        // builds a new object and stores it.
        Q.W_2 never = Q.l_2.a;
        // The casts on state and extra in each branch are unchecked, so a constructor argument
        // that does not fit its kind throws ClassCastException the first time that branch runs.
        switch (this.kind) {
            case 0: { // per-app rule switches
                Q.p_2 composer = (Q.p_2) p1;
                // Only the low two bits of p2 are tested. For example, p2 = 6 gives 6 & 3 = 2, so
                // when composer.x() also holds, only composer.L() runs and no rows are emitted.
                if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The eight rows below repeat one pattern. Each calls composer.Q with its own
                    // key, combines the act and rule checks, reads back the stored callback, and
                    // stores a new RuleToggleCallback when needed. It then calls composer.p(false)
                    // and emits one LabeledSwitch.
                    AppRule rule = (AppRule) this.state;

                    composer.Q(-622664413);
                    // The non-short-circuit | runs both checks on every pass, even when the first
                    // already reports true.
                    boolean b1 = composer.h(act) | composer.f(rule);
                    Object v1 = composer.G();
                    // All eight callbacks receive this one holder.
                    Q.g0_2 stateHolder = (Q.g0_2) this.extra;
                    // The callback is rebuilt when the act or rule check reports true, or when the
                    // stored value is still the `never` marker. Otherwise the stored instance is
                    // reused.
                    if (b1 || v1 == never) {
                        // The trailing index picks the flag this callback changes: 0 through 7
                        // follow the row order below. Reordering rows without their indexes would
                        // wire a switch to the wrong flag.
                        v1 = new RuleToggleCallback(act, rule, stateHolder, 0);
                        composer.a0(v1);
                    }
                    D1.c_2 wifi = (D1.c_2) v1;
                    // Every composer.Q in this branch is followed by composer.p(false) before the
                    // next switch row is emitted.
                    composer.p(false);
                    // Rows without a subtitle pass null with the ints 6 and 12. The four rows with
                    // a subtitle pass 390 and 8 instead, so adding or removing a subtitle changes
                    // both ints.
                    ShieldComponents.LabeledSwitch("חסימה ב-Wi-Fi", rule.blockWifi, null, false, wifi, composer, 6, 12);

                    composer.Q(-622660987);
                    boolean b2 = composer.h(act) | composer.f(rule);
                    Object v2 = composer.G();
                    if (b2 || v2 == never) {
                        v2 = new RuleToggleCallback(act, rule, stateHolder, 1);
                        composer.a0(v2);
                    }
                    D1.c_2 cellular = (D1.c_2) v2;
                    composer.p(false);
                    // The switch shows rule.blockMobile as read on this pass, and the callback
                    // with index 1 is the one wired to it.
                    ShieldComponents.LabeledSwitch("חסימה בסלולר", rule.blockMobile, null, false, cellular, composer, 6, 12);

                    composer.Q(-622657242);
                    boolean b3 = composer.h(act) | composer.f(rule);
                    Object v3 = composer.G();
                    if (b3 || v3 == never) {
                        v3 = new RuleToggleCallback(act, rule, stateHolder, 2);
                        composer.a0(v3);
                    }
                    D1.c_2 roaming = (D1.c_2) v3;
                    composer.p(false);
                    // Index 2 is paired with rule.blockRoaming.
                    ShieldComponents.LabeledSwitch("חסימה בנדידה (חו״ל)", rule.blockRoaming, null, false, roaming, composer, 6, 12);

                    composer.Q(-622652184);
                    boolean b4 = composer.h(act) | composer.f(rule);
                    Object v4 = composer.G();
                    if (b4 || v4 == never) {
                        v4 = new RuleToggleCallback(act, rule, stateHolder, 3);
                        composer.a0(v4);
                    }
                    D1.c_2 screenOff = (D1.c_2) v4;
                    composer.p(false);
                    // Index 3 is paired with rule.blockScreenOff. This is the first row with a
                    // subtitle, hence 390 and 8.
                    ShieldComponents.LabeledSwitch(
                            "חסימה כשהמסך כבוי",
                            rule.blockScreenOff,
                            "האפליקציה לא תשלח כלום כשהטלפון בכיס",
                            false,
                            screenOff,
                            composer,
                            390,
                            8);

                    composer.Q(-622647255);
                    boolean b5 = composer.h(act) | composer.f(rule);
                    Object v5 = composer.G();
                    if (b5 || v5 == never) {
                        v5 = new RuleToggleCallback(act, rule, stateHolder, 4);
                        composer.a0(v5);
                    }
                    D1.c_2 bg = (D1.c_2) v5;
                    composer.p(false);
                    // Index 4 is paired with rule.blockBackground.
                    ShieldComponents.LabeledSwitch(
                            "חסימה כשהאפליקציה ברקע",
                            rule.blockBackground,
                            "צריך ״גישה לנתוני שימוש״",
                            false,
                            bg,
                            composer,
                            390,
                            8);

                    composer.Q(-622643449);
                    boolean b6 = composer.h(act) | composer.f(rule);
                    Object v6 = composer.G();
                    if (b6 || v6 == never) {
                        v6 = new RuleToggleCallback(act, rule, stateHolder, 5);
                        composer.a0(v6);
                    }
                    D1.c_2 allowedInLockdown = (D1.c_2) v6;
                    composer.p(false);
                    // Index 5 is paired with rule.lockdownAllow, with no subtitle and so back to 6
                    // and 12.
                    ShieldComponents.LabeledSwitch("מותרת במצב נעילה", rule.lockdownAllow, null, false, allowedInLockdown, composer, 6, 12);

                    composer.Q(-622637981);
                    boolean b7 = composer.h(act) | composer.f(rule);
                    Object v7 = composer.G();
                    if (b7 || v7 == never) {
                        v7 = new RuleToggleCallback(act, rule, stateHolder, 6);
                        composer.a0(v7);
                    }
                    D1.c_2 noAdFilter = (D1.c_2) v7;
                    composer.p(false);
                    // Index 6 is wired to rule.bypassDns, although the row's label speaks of ad
                    // filtering. Match a row to its field by index and field name, not by label.
                    ShieldComponents.LabeledSwitch(
                            "בלי סינון פרסומות לאפליקציה הזו",
                            rule.bypassDns,
                            "לאפליקציה שנשברת מהחסימה (בנק, קופונים)",
                            false,
                            noAdFilter,
                            composer,
                            390,
                            8);

                    composer.Q(-622631132);
                    boolean b8 = composer.h(act) | composer.f(rule);
                    Object v8 = composer.G();
                    if (b8 || v8 == never) {
                        v8 = new RuleToggleCallback(act, rule, stateHolder, 7);
                        composer.a0(v8);
                    }
                    D1.c_2 outsideVpn = (D1.c_2) v8;
                    composer.p(false);
                    // Index 7 is paired with rule.excludeVpn; it is the last row and the highest
                    // index.
                    ShieldComponents.LabeledSwitch(
                            "מחוץ ל-VPN לגמרי",
                            rule.excludeVpn,
                            "לאפליקציות שלא עובדות דרך VPN (Android Auto). כש״חסימת חיבורים ללא VPN״ פועלת, היא תישאר בלי אינטרנט",
                            false,
                            outsideVpn,
                            composer,
                            390,
                            8);
                }
                return unit;
            }
            case 1: { // permissions and accesses of one app
                Q.p_2 composer = (Q.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(-622616195);
                    // Every list and time shown below comes from this one report object, read
                    // again on each pass.
                    AppReport report = (AppReport) this.state;
                    List granted = report.granted;
                    boolean noneGranted = granted.isEmpty();
                    Object specialAccesses = report.special;
                    // The "no sensitive permissions" hint shows only when both the granted and the
                    // special-access lists are empty. A single entry in either list suppresses it.
                    if (noneGranted && ((List) specialAccesses).isEmpty()) {
                        ShieldComponents.Caption("אין לה הרשאות רגישות.", 0L, composer, 6, 2);
                    }
                    // Each section sits between composer.Q with its own key and composer.p(false),
                    // even when the section emits nothing, so the two calls stay paired on every
                    // path.
                    composer.p(false);
                    composer.Q(-622613097);
                    if (!granted.isEmpty()) {
                        List<String> readable = new ArrayList<>();
                        // Permissions with no entry or no label in PermissionCatalog.permissions
                        // are dropped silently. If none has a label, the heading still prints with
                        // nothing useful after it.
                        for (String perm : (List<String>) granted) {
                            PermissionEntry info = (PermissionEntry) ((Map) PermissionCatalog.dangerousPermissions).get(perm);
                            String label = info != null ? info.name : null;
                            if (label != null) {
                                readable.add(label);
                            }
                        }
                        String joined = s1.j_2.l0(readable, ", ", null, null, null, 62);
                        String text = "הרשאות שאושרו: ".concat(joined);
                        // Two labelled grants give the heading followed by both labels joined with
                        // ", " in the granted list's order.
                        U0.b(text, null, 0L, G1.a_2.U(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    }
                    composer.p(false);
                    composer.Q(-622608186);
                    if (!((Collection) specialAccesses).isEmpty()) {
                        List<String> readable = new ArrayList<>();
                        for (Object item : (Iterable) specialAccesses) {
                            String perm = (String) item;
                            // Special accesses are looked up in PermissionCatalog.specialAccesses,
                            // not in the permissions map. An access name found only in the
                            // permissions map is dropped.
                            PermissionEntry info = (PermissionEntry) ((Map) PermissionCatalog.specialAccessPermissions).get(perm);
                            String label = info != null ? info.name : null;
                            if (label != null) {
                                readable.add(label);
                            }
                        }
                        String joined = s1.j_2.l0(readable, ", ", null, null, null, 62);
                        String text = "גישות מיוחדות: ".concat(joined);
                        // Unlike the granted line, this line passes ShieldComponents.accentColor
                        // and the trailing ints 3456 and 131058, so special accesses are drawn in
                        // the accent color.
                        U0.b(text, null, ShieldComponents.accentColor, G1.a_2.U(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    }
                    composer.p(false);
                    composer.Q(-622602842);
                    List deniedDangerous = report.denied;
                    if (!deniedDangerous.isEmpty()) {
                        List<String> readable = new ArrayList<>();
                        for (String perm : (List<String>) deniedDangerous) {
                            // Denied permissions use the same catalog as granted ones and the same
                            // drop-if-unlabelled rule.
                            PermissionEntry info = (PermissionEntry) ((Map) PermissionCatalog.dangerousPermissions).get(perm);
                            String label = info != null ? info.name : null;
                            if (label != null) {
                                readable.add(label);
                            }
                        }
                        String joined = s1.j_2.l0(readable, ", ", null, null, null, 62);
                        String text = "ביקשה ולא קיבלה: ".concat(joined);
                        // Denied permissions use Caption with 0L rather than U0.b, so no color of
                        // their own is passed.
                        ShieldComponents.Caption(text, 0L, composer, 0, 2);
                    }
                    composer.p(false);
                    composer.Q(-622598558);
                    // The warning color is used only for the missing-internet-permission hint.
                    if (!report.internet) {
                        ShieldComponents.Caption("אין לה הרשאת אינטרנט.", ShieldComponents.warningColor, composer, 54, 0);
                    }
                    composer.p(false);

                    // The install date and last use are shown on every pass, whatever the other
                    // sections showed.
                    String lastUsed = ShieldComponents.formatTimeAgo(report.lastUsed);
                    String totalText = "שימוש אחרון: " + lastUsed + " · הותקנה " + ShieldComponents.formatDate(report.installed);
                    ShieldComponents.Caption(totalText, 0L, composer, 0, 2);

                    // Each key is labelled through AppScreensKt.permissionLabel and paired with its
                    // formatted last access time, in the map's iteration order.
                    Map launches = report.opsAccess;
                    // An empty opsAccess map shows the hint only when AppOpsUsage.hasAccess(act)
                    // is false. With access granted and no entries, nothing at all is shown here.
                    if (!launches.isEmpty()) {
                        composer.Q(-2130434092);
                        for (Map.Entry entry : (Set<Map.Entry>) launches.entrySet()) {
                            String key = (String) entry.getKey();
                            long lastTime = ((Number) entry.getValue()).longValue();
                            String msg = AppScreensKt.permissionLabel(key) + ": " + ShieldComponents.formatTimeAgo(lastTime);
                            ShieldComponents.Caption(msg, 0L, composer, 0, 2);
                        }
                        composer.p(false);
                    } else {
                        if (!AppOpsUsage.hasAccess(act)) {
                            composer.Q(-622588766);
                            ShieldComponents.Caption(
                                    "גישה אחרונה למצלמה, מיקרופון ומיקום: בלוח הפרטיות של המערכת (הכפתור למטה).",
                                    0L, composer, 6, 2);
                            composer.p(false);
                        } else {
                            // The composer.Q and composer.p pair is still called on this path,
                            // with nothing between them.
                            composer.Q(-2120302797);
                            composer.p(false);
                        }
                    }

                    // This opening is paired with the composer.p(true) at the end of this branch.
                    // The open-app and privacy buttons below are placed between them.
                    B.V_2 bEPolicy = B.T_2.a(new B.g_2(8), c0.b_2.m, composer, 6);
                    // The calls from B.T_2.a to Q.d_2.O(x0.i_2.c, ...) form one fixed sequence,
                    // which case 2 repeats for each row; keep their order the same in both places.
                    int hash = composer.P;
                    Q.n0_2 layoutNode = composer.m();
                    c0.o_2 modifier = c0.a_2.d(composer, modifierCompanion);
                    x0.j_2 factory = x0.j_2.c;
                    factory.getClass();
                    x0.n_2 composableSkippingFactory = x0.i_2.b;
                    composer.U();
                    // composer.O chooses between composer.l with the factory and composer.d0();
                    // both paths then make the same Q.d_2.O calls.
                    if (composer.O) {
                        composer.l(composableSkippingFactory);
                    } else {
                        composer.d0();
                    }
                    Q.d_2.O(x0.i_2.e, composer, bEPolicy);
                    Q.d_2.O(x0.i_2.d, composer, layoutNode);
                    x0.h_2 obj = x0.i_2.f;
                    // D.n_2.m runs when composer.O holds or when the value read back differs from
                    // the current hash.
                    if (composer.O || !E1.j_2.a(composer.G(), Integer.valueOf(hash))) {
                        D.n_2.m(hash, composer, hash, obj);
                    }
                    Q.d_2.O(x0.i_2.c, composer, modifier);

                    // For kind 1, extra is the package name, and it feeds PackageAction with index
                    // 3.
                    String pkgName = (String) this.extra;

                    composer.Q(50632784);
                    // The check includes pkgName, so a different package gets a new PackageAction
                    // with index 3 instead of reusing the old one.
                    boolean b1 = composer.h(act) | composer.f(pkgName);
                    Object v1 = composer.G();
                    if (b1 || v1 == never) {
                        v1 = new PackageAction(act, pkgName, 3);
                        composer.a0(v1);
                    }
                    D1.a_2 openApp = (D1.a_2) v1;
                    composer.p(false);
                    N.u0.b(openApp, null, false, null, N.j_2.a(ShieldComponents.accentColor, 0L, composer, 14), null, null, null, null, ButtonSingletons.revokePermissionsContent, composer, 805306368, 494);

                    composer.Q(50638090);
                    // The privacy button's action depends on act alone, so the same
                    // ActivityActions with index 2 is reused whichever package is shown.
                    boolean b2 = composer.h(act);
                    Object v2 = composer.G();
                    if (b2 || v2 == never) {
                        v2 = new ActivityActions(act, 2);
                        composer.a0(v2);
                    }
                    D1.a_2 openPrivacy = (D1.a_2) v2;
                    composer.p(false);
                    N.u0.e(openPrivacy, null, false, null, null, null, null, null, null, ButtonSingletons.privacyDashboardContent, composer, 805306368);

                    composer.p(true);
                }
                return unit;
            }
            case 2: { // contacted domains with their counts
                Q.p_2 composer = (Q.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(-622542791);
                    List<r1.f_2> reasons = (List<r1.f_2>) this.state;
                    // Rows are emitted in list order, and an empty list emits only the closing
                    // composer.p(false) and the hint. Each loop pass opens and closes its own
                    // groups, so any early exit added inside the loop must keep those calls
                    // paired.
                    for (r1.f_2 data : reasons) {
                        r1.f_2 reason = (r1.f_2) data.d;
                        // Unboxing data.e throws NullPointerException unless it is a non-null
                        // Boolean. The inner pair `reason` must carry the domain string in d and a
                        // Number count in e.
                        boolean isSet = (Boolean) data.e;
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;

                        composer.Q(-622541162);
                        // The toggle is rebuilt when act, the domain pair or its set state
                        // changes, so one cached action never serves two different rows.
                        boolean b1 = composer.h(act) | composer.f(reason) | composer.g(isSet);
                        Object v1 = composer.G();
                        if (b1 || v1 == never) {
                            v1 = new ToggleAction(act, reason, isSet);
                            composer.a0(v1);
                        }
                        D1.a_2 toggleToken = (D1.a_2) v1;
                        composer.p(false);

                        c0.o_2 fillModifier = androidx.compose.foundation.a_2.c(fillWidth, false, null, toggleToken, 7);
                        B.V_2 row = B.T_2.a(B.j_2.a, c0.b_2.m, composer, 0);
                        int hash = composer.P;
                        Q.n0_2 layoutNode = composer.m();
                        c0.o_2 modifier = c0.a_2.d(composer, fillModifier);
                        x0.j_2 factory = x0.j_2.c;
                        factory.getClass();
                        x0.n_2 composableSkippingFactory = x0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(composableSkippingFactory);
                        } else {
                            composer.d0();
                        }
                        Q.d_2.O(x0.i_2.e, composer, row);
                        Q.d_2.O(x0.i_2.d, composer, layoutNode);
                        x0.h_2 obj = x0.i_2.f;
                        if (composer.O || !E1.j_2.a(composer.G(), Integer.valueOf(hash))) {
                            D.n_2.m(hash, composer, hash, obj);
                        }
                        Q.d_2.O(x0.i_2.c, composer, modifier);

                        B.W_2 scopeText = B.W_2.a;
                        String reasonText = (String) reason.d;
                        long itemFontSize = G1.a_2.U(13);
                        long disabledColor = j0.r_2.g;
                        // Set domains get the accent color and unset ones get j0.r_2.g. The toggle
                        // below is rebuilt when isSet changes, so the click action always matches
                        // the color shown.
                        long labelColor = isSet ? ShieldComponents.accentColor : disabledColor;
                        c0.o_2 alignedModifier = B.W_2.a(scopeText, modifierCompanion);
                        U0.b(reasonText, alignedModifier, labelColor, itemFontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816);

                        // The index may be null, and find may return null. In either case the row
                        // gets no badge but still shows its count.
                        TrackerDatabase index = (TrackerDatabase) ((Q.c0_2) this.extra).getValue();
                        // find is called on every pass for every row, so a list of n domains costs
                        // n lookups each time the section is drawn.
                        TrackerEntry match = index != null ? index.find((String) reason.d) : null;

                        composer.Q(50684457);
                        if (match != null) {
                            long badgeColor = ShieldComponents.infoColor;
                            // Only the matched entry's name is shown; its id, categories and
                            // signatures are not used here.
                            ShieldComponents.Chip(match.name, badgeColor, composer, 48);
                        }
                        composer.p(false);

                        int count = ((Number) reason.e).intValue();
                        // The count goes through ShieldComponents.formatCount and gets one leading
                        // space, which separates it from the chip or domain before it.
                        String countText = " " + ShieldComponents.formatCount(count);
                        ShieldComponents.Caption(countText, 0L, composer, 0, 2);
                        // This closes the per-row opening started after fillModifier. It must run
                        // once per loop pass, before the next item's group starts.
                        composer.p(true);
                    }
                    // This closes the composer.Q opened before the loop, after all rows have been
                    // emitted.
                    composer.p(false);
                    // The hint says a click flips the domain: a blocked one stops being blocked
                    // and an allowed one becomes blocked.
                    ShieldComponents.Caption("לחיצה על דומיין: חסום יותר לא ייחסם, מותר ייחסם.", 0L, composer, 6, 2);
                }
                return unit;
            }
            case 3: {
                Q.p_2 composer = (Q.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // One button whose action is a DomainActionCallback with index 2 and whose
                    // content is TextSingletons.copyContent.
                    composer.Q(1812666865);
                    boolean b1 = composer.h(act);
                    String target = (String) this.state;
                    // The callback depends on act and target only. The trigger state is read just
                    // when a new callback is built.
                    b1 = b1 | composer.f(target);
                    Object v1 = composer.G();
                    if (b1 || v1 == never) {
                        Q.c0_2 trigger = (Q.c0_2) this.extra;
                        // This branch only hands trigger on to the callback and never reads it
                        // itself.
                        v1 = new DomainActionCallback(act, target, trigger, 2);
                        composer.a0(v1);
                    }
                    D1.a_2 openButton = (D1.a_2) v1;
                    composer.p(false);

                    N.u0.f(openButton, null, false, null, null, null, null, null, null, TextSingletons.copyContent, composer, 805306368);
                }
                return unit;
            }
            default: { // user block and allow lists
                Q.p_2 composer = (Q.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Each text state is built with Q.d_2.H and the policy Q.W_2.i from the
                    // settings set joined by newlines, so a set of two domains becomes two lines
                    // in the set's iteration order.
                    composer.Q(-1427851340);
                    Object bV = composer.G();
                    Q.W_2 policy = Q.W_2.i;
                    SettingsStore settings = (SettingsStore) this.state;

                    if (bV == never) {
                        // Both texts are read from settings only while the stored slot still holds
                        // the `never` marker. After that the edited text in blockState lives on,
                        // so later changes to "user_block" in settings do not reach the field
                        // while that slot exists.
                        String text = s1.j_2.l0(settings.getSet("user_block"), "\n", null, null, null, 62);
                        bV = Q.d_2.H(text, policy);
                        composer.a0(bV);
                    }
                    Q.c0_2 blockState = (Q.c0_2) bV;

                    // The allow state's stored value is read through D.n_2.f with the composer,
                    // false and the next key, instead of a direct composer.G() call.
                    Object aV = D.n_2.f(composer, false, -1427848620);
                    // Same one-time seeding as the block list, here from "user_allow". Per the
                    // hint below, an allowed domain wins over a blocked one.
                    if (aV == never) {
                        String text = s1.j_2.l0(settings.getSet("user_allow"), "\n", null, null, null, 62);
                        aV = Q.d_2.H(text, policy);
                        composer.a0(aV);
                    }
                    Q.c0_2 allowState = (Q.c0_2) aV;
                    composer.p(false);

                    // The hint says one domain per line, that a rule also covers all subdomains,
                    // and that allowed overrides blocked.
                    ShieldComponents.Caption("דומיין בכל שורה. כלל חל גם על כל תתי-הדומיינים. מותר גובר על חסום.", 0L, composer, 6, 2);

                    String valBlock = (String) blockState.getValue();
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;

                    composer.Q(-1427841977);
                    Object vBlock = composer.G();
                    // The updaters depend on nothing but their own state, so each one is built
                    // once and then only read back.
                    if (vBlock == never) {
                        // StateSetter indexes 4 and 5 pick which text state each field writes.
                        // Swapping them would send block edits into the allow list.
                        vBlock = new StateSetter(blockState, 4);
                        composer.a0(vBlock);
                    }
                    D1.c_2 blockUpdater = (D1.c_2) vBlock;
                    composer.p(false);

                    // The block and allow fields differ only in their value, their updater and the
                    // seventh argument (AppKeys.timeoutLambda or AppKeys.lastRunLambda); all other
                    // arguments match.
                    N.q0_2.a(valBlock, blockUpdater, fillWidth, false, false, null, AppKeys.timeoutLambda, null, null, null, null,
                            null, null, false, null, null, null, false, 0, 3, null, null, null,
                            composer, 1573296, 805306368, 0, 7864248);

                    String valAllow = (String) allowState.getValue();

                    composer.Q(-1427836889);
                    Object vAllow = composer.G();
                    if (vAllow == never) {
                        vAllow = new StateSetter(allowState, 5);
                        composer.a0(vAllow);
                    }
                    D1.c_2 allowUpdater = (D1.c_2) vAllow;
                    composer.p(false);

                    N.q0_2.a(valAllow, allowUpdater, fillWidth, false, false, null, AppKeys.lastRunLambda, null, null, null, null,
                            null, null, false, null, null, null, false, 0, 3, null, null, null,
                            composer, 1573296, 805306368, 0, 7864248);

                    ShieldVpnService vpnService = (ShieldVpnService) this.extra;

                    composer.Q(-1427832694);
                    boolean b1 = composer.h(settings) | composer.h(vpnService) | composer.h(act);
                    Object v1 = composer.G();
                    // The save callback is rebuilt only when settings, vpnService or act fails its
                    // check. blockState and allowState are created once above, so every rebuilt
                    // instance reads the same two text states.
                    if (b1 || v1 == never) {
                        // UiActionTask receives the two state holders themselves, not the strings
                        // they hold right now.
                        v1 = new UiActionTask(settings, vpnService, act, blockState, allowState);
                        composer.a0(v1);
                    }
                    D1.a_2 saveAction = (D1.a_2) v1;
                    composer.p(false);

                    // The save button uses AppKeys.variantULambda as its content, with the same
                    // color setup from N.j_2.a as the open-app button in case 1.
                    N.u0.b(saveAction, null, false, null, N.j_2.a(ShieldComponents.accentColor, 0L, composer, 14), null, null, null, null, AppKeys.variantULambda, composer, 805306368, 494);
                }
                return unit;
            }
        }
    }
}
