/*
 * Supplies two composable bodies, chosen by kind: kind 0 shows a tracker-scan caption with a
 * progress caption or scan button, and kind 1 shows blocklist switches, an update button, interval
 * options and a Wi-Fi-only switch. The two constructors store different things in holder, repo and
 * service: state holders for kind 0, and the SettingsStore, ListManager and ShieldVpnService
 * themselves for kind 1. As a result, f casts these fields differently in each branch. Callbacks
 * and local states are cached through composer.G and composer.a0, and are rebuilt only when their
 * listed inputs report a change or the slot holds Q.l_2.a.
 */
package screens;

import N.U0;

import Q.R0_2;

import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.content.SharedPreferences;

import app.lists.BlocklistCatalog;
import app.lists.ListDef;
import app.lists.ListManager;

import common.SettingsStore;

import app.permissions.TrackerDatabase;

import java.util.List;

public final class MainScreenContent implements D1.e_2 {
    /**
     * Set to 0 or 1 by the constructors; f treats every value other than 0 as the list-settings
     * branch.
     */
    public final int kind;
    public final S1.d_2 scope;
    public final MainActivity activity;
    /**
     * Typed Object because their contents depend on kind; a field holding the other kind's type
     * makes f throw ClassCastException.
     */
    public final Object holder;
    public final Object repo;
    public final Object service;
    /**
     * Passed to UiActionTask in kind 0 and to VpnStartAction in kind 1.
     */
    public final Q.g0_2 state;

    /**
     * Sets kind 1, storing the store, manager and service directly rather than through state
     * holders.
     */
    public MainScreenContent(SettingsStore settingsStore, ListManager listManager, ShieldVpnService shieldVpnService, S1.d_2 scope, MainActivity activity, Q.g0_2 state) {
        kind = 1;
        holder = settingsStore;
        repo = listManager;
        service = shieldVpnService;
        this.scope = scope;
        this.activity = activity;
        this.state = state;
    }

    /**
     * Sets kind 0: `holder`, `repo` and `service` are state holders. `holder` must hold a
     * TrackerDatabase and `repo` an r1.f_2, or the casts in `f` fail.
     */
    public MainScreenContent(S1.d_2 scope, MainActivity activity, Q.c0_2 holderState, Q.c0_2 repoState, Q.c0_2 serviceState, Q.g0_2 state) {
        kind = 0;
        this.scope = scope;
        this.activity = activity;
        holder = holderState;
        repo = repoState;
        service = serviceState;
        this.state = state;
    }

    @Override
    public final Object f(Object composerObject, Object changed) {
        r1.m_2 unit = r1.m_2.a;
        Object holder = this.holder;
        Q.W_2 empty = Q.l_2.a;
        Object service = this.service;
        Object repo = this.repo;
        switch (kind) {
            case 0:
                Q.p_2 composer2 = (Q.p_2) composerObject;
                // Skips the body when nothing changed and recomposition can be skipped.
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.x()) {
                    TrackerDatabase database = (TrackerDatabase) ((Q.c0_2) holder).getValue();
                    // When the holder's value is null the caption falls back to the fixed count
                    // 430 instead of the database's signature count.
                    ShieldComponents.Caption("סריקה של קוד כל אפליקציה מול " + (database != null ? database.signatures.size() : 430) + " חתימות העוקבים של Exodus Privacy. הכל במכשיר, בלי העלאה לשום שרת.", 0L, composer2, 0, 2);
                    r1.f_2 progress = (r1.f_2) ((Q.c0_2) repo).getValue();
                    // A non-null pair replaces the scan button with a caption reading "scanning
                    // progress.d of progress.e"; null shows the button.
                    if (progress != null) {
                        composer2.Q(-1227882225);
                        ShieldComponents.Caption("סורק " + progress.d + " מתוך " + progress.e + "...", 0L, composer2, 0, 2);
                        composer2.p(false);
                    } else {
                        composer2.Q(-1227879352);
                        composer2.Q(-1227878922);
                        S1.d_2 coroutineScope = this.scope;
                        boolean h = composer2.h(coroutineScope);
                        MainActivity mainActivity = this.activity;
                        boolean h2 = h | composer2.h(mainActivity);
                        Object remembered = composer2.G();
                        // Only the scope and activity are checked, so service, repo and state are
                        // not part of the rebuild test even though UiActionTask captures them.
                        if (h2 || remembered == empty) {
                            remembered = new UiActionTask(coroutineScope, mainActivity, (Q.c0_2) service, (Q.c0_2) repo, this.state);
                            composer2.a0(remembered);
                        }
                        D1.a_2 onScan = (D1.a_2) remembered;
                        composer2.p(false);
                        N.u0.b(onScan, null, false, null, N.j_2.a(ShieldComponents.accentColor, 0L, composer2, 14), null, null, null, null, ErrorSingletons.scanAllAppsContent, composer2, 805306368, 494);
                        composer2.p(false);
                    }
                } else {
                    composer2.L();
                }
                return unit;
            default:
                Q.p_2 composer3 = (Q.p_2) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.x()) {
                    composer3.Q(-1427921989);
                    Object rememberedUpdating = composer3.G();
                    Q.W_2 policy = Q.W_2.i;
                    // The updating flag is created with false only when the slot is empty and is
                    // not keyed on anything; the update button, its handler and ListStateContent
                    // all read it.
                    if (rememberedUpdating == empty) {
                        rememberedUpdating = Q.d_2.H(Boolean.FALSE, policy);
                        composer3.a0(rememberedUpdating);
                    }
                    Q.c0_2 updatingState = (Q.c0_2) rememberedUpdating;
                    composer3.p(false);
                    SettingsStore settingsStore = (SettingsStore) holder;
                    // Defaults to 24 when the key is absent; values of 168 or more are shown as
                    // weekly, and lower ones as N hours, e.g. 6 gives "6 hours".
                    int updateHours = settingsStore.prefs.getInt("list_update_hours", 24);
                    ShieldComponents.Caption("מתעדכנות לבד כל " + (updateHours >= 168 ? "שבוע" : updateHours + " שעות") + ". רשימה ראשונה מגיעה כבר בתוך האפליקציה.", 0L, composer3, 0, 2);
                    composer3.Q(-1427913586);
                    String lastCategory = "";
                    // Because a header appears on every group change, a group whose entries are
                    // not adjacent in the catalog gets a second header; a group named "" gets no
                    // header at the start.
                    for (ListDef listDef : BlocklistCatalog.blocklists) {
                        composer3.Q(-1427912911);
                        // A header is shown whenever the category changes.
                        if (!E1.j_2.a(listDef.group, lastCategory)) {
                            lastCategory = listDef.group;
                            U0.b(listDef.group, null, ShieldComponents.accentColor, G1.a_2.U(14), null, L0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 200064, 0, 131026);
                        }
                        composer3.p(false);
                        ListManager listManager = (ListManager) repo;
                        String id = listDef.id;
                        boolean enabled = listManager.isEnabled(id);
                        SharedPreferences prefs = listManager.prefs;
                        // Per-list status lives under id-prefixed keys ".updated", ".count" and
                        // ".error", defaulting to 0, 0 and the empty string.
                        long updatedAt = prefs.getLong(id + ".updated", 0L);
                        int domainCount = prefs.getInt(id + ".count", 0);
                        String error = prefs.getString(id + ".error", "");
                        // Keeps error non-null so the length() check below cannot throw.
                        if (error == null) {
                            error = "";
                        }
                        composer3.Q(-1427907002);
                        boolean f = composer3.f(id);
                        Object rememberedEnabled = composer3.G();
                        // Keyed on id: a new state seeded from isEnabled(id) is made only when
                        // composer.f(id) is true or the slot is empty; otherwise the cached state
                        // is reused without re-reading the manager.
                        if (f || rememberedEnabled == empty) {
                            rememberedEnabled = Q.d_2.H(Boolean.valueOf(enabled), policy);
                            composer3.a0(rememberedEnabled);
                        }
                        Q.c0_2 enabledState = (Q.c0_2) rememberedEnabled;
                        composer3.p(false);
                        boolean booleanValue = ((Boolean) enabledState.getValue()).booleanValue();
                        // An error wins first. Next, a positive domain count shows either the time
                        // since the last update or, when updatedAt is 0, a built-in note.
                        // Otherwise an enabled list gets a "downloads in next update" note, else
                        // nothing. For example, count 1200 with updatedAt 0 gives the built-in
                        // text.
                        String status = error.length() > 0 ? " · שגיאה: ".concat(error)
                                : domainCount > 0
                                ? " · " + ShieldComponents.formatCount(domainCount) + " דומיינים" + (updatedAt > 0L
                                ? ", עודכן " + ShieldComponents.formatTimeAgo(updatedAt)
                                : ", מובנית")
                                : ((Boolean) enabledState.getValue()).booleanValue()
                                ? " · יורד בעדכון הבא"
                                : "";
                        String subtitle = listDef.description + status;
                        composer3.Q(-1427893791);
                        boolean z = composer3.f(enabledState) | composer3.h(listManager) | composer3.f(listDef);
                        ShieldVpnService vpnService = (ShieldVpnService) service;
                        boolean h3 = z | composer3.h(vpnService);
                        Object rememberedToggle = composer3.G();
                        // Rebuilt when enabledState, listManager, listDef or vpnService reports a
                        // change; all four are captured by ToggleHandler.
                        if (h3 || rememberedToggle == empty) {
                            rememberedToggle = new ToggleHandler(listManager, listDef, vpnService, enabledState);
                            composer3.a0(rememberedToggle);
                        }
                        D1.c_2 onToggle = (D1.c_2) rememberedToggle;
                        composer3.p(false);
                        ShieldComponents.LabeledSwitch(listDef.name, booleanValue, subtitle, false, onToggle, composer3, 0, 8);
                    }
                    composer3.p(false);
                    B.g_2 spacing = new B.g_2(8);
                    c0.l_2 modifier = c0.l_2.a;
                    c0.f_2 alignment = c0.b_2.m;
                    B.V_2 measurePolicy = B.T_2.a(spacing, alignment, composer3, 6);
                    int compoundHash = composer3.P;
                    Q.n0_2 locals = composer3.m();
                    c0.o_2 materialized = c0.a_2.d(composer3, modifier);
                    x0.n_2 constructor = x0.i_2.b;
                    composer3.U();
                    if (composer3.O) {
                        composer3.l(constructor);
                    } else {
                        composer3.d0();
                    }
                    x0.h_2 setMeasurePolicy = x0.i_2.e;
                    Q.d_2.O(setMeasurePolicy, composer3, measurePolicy);
                    x0.h_2 setLocals = x0.i_2.d;
                    Q.d_2.O(setLocals, composer3, locals);
                    x0.h_2 setHash = x0.i_2.f;
                    if (composer3.O || !E1.j_2.a(composer3.G(), Integer.valueOf(compoundHash))) {
                        D.n_2.m(compoundHash, composer3, compoundHash, setHash);
                    }
                    x0.h_2 setModifier = x0.i_2.c;
                    Q.d_2.O(setModifier, composer3, materialized);
                    // The button's enabled argument is the negation of updatingState, the same
                    // flag handed to VpnStartAction.
                    boolean buttonEnabled = !((Boolean) updatingState.getValue()).booleanValue();
                    N.i_2 buttonColors = N.j_2.a(ShieldComponents.accentColor, 0L, composer3, 14);
                    composer3.Q(-282905103);
                    S1.d_2 updateScope = this.scope;
                    boolean h4 = composer3.h(updateScope);
                    ListManager manager = (ListManager) repo;
                    boolean z1 = h4 | composer3.h(manager);
                    ShieldVpnService vpn = (ShieldVpnService) service;
                    boolean z2 = z1 | composer3.h(vpn);
                    MainActivity updateActivity = this.activity;
                    boolean z3 = z2 | composer3.h(updateActivity);
                    Object rememberedUpdate = composer3.G();
                    // Scope, manager, service and activity are checked; updatingState and state
                    // are captured but not part of the test.
                    if (z3 || rememberedUpdate == empty) {
                        rememberedUpdate = new VpnStartAction(updateScope, updatingState, vpn, updateActivity, manager, this.state);
                        composer3.a0(rememberedUpdate);
                    }
                    D1.a_2 onUpdate = (D1.a_2) rememberedUpdate;
                    composer3.p(false);
                    N.u0.b(onUpdate, null, buttonEnabled, null, buttonColors, null, null, null, null, Y.f_2.b(-1206200616, new ListStateContent(updatingState, 1), composer3), composer3, 805306368, 490);
                    Object rememberedHours = D.n_2.f(composer3, true, -1427868034);
                    // The hours state is seeded from updateHours only when the slot is empty and
                    // is not keyed on that value.
                    if (rememberedHours == empty) {
                        rememberedHours = Q.d_2.G(updateHours);
                        composer3.a0(rememberedHours);
                    }
                    Q.g0_2 hoursState = (Q.g0_2) rememberedHours;
                    composer3.p(false);
                    B.V_2 measurePolicy2 = B.T_2.a(new B.g_2(6), alignment, composer3, 6);
                    int compoundHash2 = composer3.P;
                    Q.n0_2 locals2 = composer3.m();
                    c0.o_2 materialized2 = c0.a_2.d(composer3, modifier);
                    composer3.U();
                    if (composer3.O) {
                        composer3.l(constructor);
                    } else {
                        composer3.d0();
                    }
                    Q.d_2.O(setMeasurePolicy, composer3, measurePolicy2);
                    Q.d_2.O(setLocals, composer3, locals2);
                    if (composer3.O || !E1.j_2.a(composer3.G(), Integer.valueOf(compoundHash2))) {
                        D.n_2.m(compoundHash2, composer3, compoundHash2, setHash);
                    }
                    Q.d_2.O(setModifier, composer3, materialized2);
                    composer3.Q(-282883330);
                    // The three fixed intervals are 6, 24 and 168 hours, the last matching the
                    // caption's weekly threshold; a stored value outside these leaves every option
                    // unselected.
                    r1.f_2[] options = new r1.f_2[3];
                    options[0] = new r1.f_2(6, "6 שעות");
                    options[1] = new r1.f_2(24, "יום");
                    options[2] = new r1.f_2(168, "שבוע");
                    for (r1.f_2 option : (List<r1.f_2>) s1.k_2.X(options)) {
                        int intValue = ((Number) option.d).intValue();
                        String label = (String) option.e;
                        boolean selected = hoursState.g() == intValue;
                        composer3.Q(-282879973);
                        boolean d4 = composer3.d(intValue) | composer3.h(settingsStore);
                        Object rememberedSelect = composer3.G();
                        // Keyed on the interval and the store; each option gets its own
                        // SettingsUpdateAction in mode 0, sharing hoursState.
                        if (d4 || rememberedSelect == empty) {
                            rememberedSelect = new SettingsUpdateAction(intValue, settingsStore, hoursState, 0);
                            composer3.a0(rememberedSelect);
                        }
                        D1.a_2 onSelect = (D1.a_2) rememberedSelect;
                        composer3.p(false);
                        N.C_2.a(selected, onSelect, Y.f_2.b(1394785918, new TitleText(label, 5), composer3), null, false, null, null, null, null, null, null, null, composer3, 384, 0, 4088);
                    }
                    composer3.p(false);
                    composer3.p(true);
                    composer3.Q(-1427857500);
                    Object rememberedWifiOnly = composer3.G();
                    // Seeded once from "list_wifi_only", defaulting to false when the key is
                    // absent.
                    if (rememberedWifiOnly == empty) {
                        rememberedWifiOnly = Q.d_2.H(Boolean.valueOf(settingsStore.prefs.getBoolean("list_wifi_only", false)), policy);
                        composer3.a0(rememberedWifiOnly);
                    }
                    R0_2 wifiOnlyState = (Q.c0_2) rememberedWifiOnly;
                    composer3.p(false);
                    boolean booleanValue2 = ((Boolean) wifiOnlyState.getValue()).booleanValue();
                    composer3.Q(-1427854661);
                    boolean h5 = composer3.h(settingsStore);
                    Object rememberedListener = composer3.G();
                    // Only settingsStore is checked; the listener receives mode 2 together with
                    // wifiOnlyState.
                    if (h5 || rememberedListener == empty) {
                        rememberedListener = new PersistSettingListener(settingsStore, 2, wifiOnlyState);
                        composer3.a0(rememberedListener);
                    }
                    D1.c_2 onWifiOnlyChange = (D1.c_2) rememberedListener;
                    composer3.p(false);
                    ShieldComponents.LabeledSwitch("לעדכן רק ב-Wi-Fi", booleanValue2, null, false, onWifiOnlyChange, composer3, 6, 12);
                } else {
                    composer3.L();
                }
                return unit;
        }
    }
}
