/*
 * SettingsScreenLambda keeps an id, an owner and a payload, and f switches on id to emit one of
 * seven content blocks: 0 a check result row, 1 a clickable issue summary, 2 a single title text,
 * 3 a sorted list of package events, 4 a list of groups with members, 5 the settings block in
 * settingsContent, and any other id the tool-button block. Each block first tests the low two bits
 * of changedArg together with composer.x(); when the bits equal 2 and x() is true it calls
 * composer.L() and emits nothing else. Otherwise the block casts owner and payload to the types
 * that its id expects and builds each callback only when the value read back from the composer is
 * the empty marker or a compared key reports a change. Every block returns r1.m_2.a.
 */
package screens;

import N.U0;

import Q.R0_2;

import ai.jalvalix.shield.ui.MainActivity;
import app.sequence.SettingsActionFunction;

import androidx.compose.foundation.layout.FillElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Composable content blocks of the main activity, selected by {@link #id}.
 */
public final class SettingsScreenLambda implements D1.e_2 {
    /**
     * Selects the block in f: 0 to 5 pick a numbered case, and every other value, negatives
     * included, falls to the default tool-button block.
     */
    public final int id;
    /**
     * Cast to MainActivity by ids 0, 1, 2, 3, 5 and the default block, but to Q.c0_2 by id 4,
     * whose getValue() must yield an app.permissions.TrackerDatabase or null.
     */
    public final Object owner;
    /**
     * The type depends on id: CheckResult for 0, ArrayList for 1, String for 2, Map for 3, HashMap
     * for 4, common.SettingsStore for 5 and S1.d_2 for the default block; a mismatch throws
     * ClassCastException when f runs.
     */
    public final Object payload;

    /**
     * Takes the activity as owner and the Serializable as payload, so it fits the ids whose
     * payload is a CheckResult, list, map or String key.
     */
    public SettingsScreenLambda(MainActivity activity, Serializable serializable, int id) {
        this.id = id;
        owner = activity;
        payload = serializable;
    }

    /**
     * The argument order differs from the other constructor: payload comes first, then id, then
     * owner, so swapping the two objects here makes the casts in f fail.
     */
    public SettingsScreenLambda(Object payload, int id, Object owner) {
        this.id = id;
        this.payload = payload;
        this.owner = owner;
    }

    // Settings screen: logging switches, retention choice, alert switches and privacy note.
    private final Object settingsContent(Object composerArg, Object changedArg) {
        // Reached only through case 5 of f; composerArg must be a Q.p_2 and changedArg a Number,
        // or the casts throw.
        Q.p_2 composer = (Q.p_2) composerArg;
        // When the low two bits of changedArg are 2 and composer.x() returns true, only
        // composer.L() runs and none of the states or switches below are created or read.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // This Q call is matched by the p(false) that follows the last of the six state reads,
            // and each later Q(key) in this method is closed by its own p call; adding or removing
            // a block means keeping these pairs balanced.
            composer.Q(-1427803106);
            Object logDnsRemembered = composer.G();
            Q.W_2 empty = Q.l_2.a;
            Q.W_2 policy = Q.W_2.i;
            common.SettingsStore appSettings = (common.SettingsStore) payload;
            // A new state is built from the log_dns preference, default true, only when the
            // read-back value is the empty marker; on any other pass the object read back is cast
            // and used unchanged, so the preference is not read again.
            if (logDnsRemembered == empty) {
                logDnsRemembered = Q.d_2.H(appSettings.prefs.getBoolean("log_dns", true), policy);
                composer.a0(logDnsRemembered);
            }
            R0_2 logDnsState = (Q.c0_2) logDnsRemembered;
            // The value from D.n_2.f is tested against the empty marker in the same way, and each
            // of the remaining states repeats this pattern with its own key number and preference
            // name.
            Object logConnRemembered = D.n_2.f(composer, false, -1427801178);
            if (logConnRemembered == empty) {
                logConnRemembered = Q.d_2.H(appSettings.prefs.getBoolean("log_conn", true), policy);
                composer.a0(logConnRemembered);
            }
            R0_2 logConnState = (Q.c0_2) logConnRemembered;
            Object retentionRemembered = D.n_2.f(composer, false, -1427798968);
            if (retentionRemembered == empty) {
                // Retention is held through Q.d_2.G rather than H and is read later with g() as an
                // int, not through getValue(); the default when the preference is absent is 7.
                retentionRemembered = Q.d_2.G(appSettings.prefs.getInt("retention_days", 7));
                composer.a0(retentionRemembered);
            }
            Q.g0_2 retentionDaysState = (Q.g0_2) retentionRemembered;
            Object newAppRemembered = D.n_2.f(composer, false, -1427796733);
            if (newAppRemembered == empty) {
                newAppRemembered = Q.d_2.H(appSettings.prefs.getBoolean("alert_new_app", true), policy);
                composer.a0(newAppRemembered);
            }
            R0_2 alertNewAppState = (Q.c0_2) newAppRemembered;
            Object newPermRemembered = D.n_2.f(composer, false, -1427794646);
            if (newPermRemembered == empty) {
                newPermRemembered = Q.d_2.H(appSettings.prefs.getBoolean("alert_new_perm", true), policy);
                composer.a0(newPermRemembered);
            }
            R0_2 alertNewPermState = (Q.c0_2) newPermRemembered;
            Object sensorRemembered = D.n_2.f(composer, false, -1427792347);
            if (sensorRemembered == empty) {
                // The sensor_monitor and sensor_screen_off_alert preferences both default to true,
                // like every boolean in this block, so a fresh install shows all six switches on.
                sensorRemembered = Q.d_2.H(appSettings.prefs.getBoolean("sensor_monitor", true), policy);
                composer.a0(sensorRemembered);
            }
            R0_2 sensorMonitorState = (Q.c0_2) sensorRemembered;
            Object screenOffRemembered = D.n_2.f(composer, false, -1427790196);
            if (screenOffRemembered == empty) {
                screenOffRemembered = Q.d_2.H(appSettings.prefs.getBoolean("sensor_screen_off_alert", true), policy);
                composer.a0(screenOffRemembered);
            }
            R0_2 screenOffAlertState = (Q.c0_2) screenOffRemembered;
            composer.p(false);
            // Each switch reads its current value from its state on every pass, so the switch
            // reflects whatever its listener last wrote into that state.
            boolean logDns = (Boolean) logDnsState.getValue();
            composer.Q(-1427787245);
            // The listener is rebuilt when composer.h(appSettings) is true or nothing was stored
            // yet; otherwise the earlier PersistSettingListener is reused.
            boolean logDnsSettingsChanged = composer.h(appSettings);
            Object logDnsRememberedCallback = composer.G();
            if (logDnsSettingsChanged || logDnsRememberedCallback == empty) {
                // PersistSettingListener receives the store, a code and the state; codes 5 to 10
                // go, in order, to log DNS, log connections, new app alert, new permission alert,
                // sensor monitor and the screen-off alert.
                logDnsRememberedCallback = new PersistSettingListener(appSettings, 5, logDnsState);
                composer.a0(logDnsRememberedCallback);
            }
            D1.c_2 onLogDnsChange = (D1.c_2) logDnsRememberedCallback;
            composer.p(false);
            // Every LabeledSwitch call in this block passes the same trailing 6 and 12 and leaves
            // the third and fourth arguments as null and false.
            ShieldComponents.LabeledSwitch("\u05d9\u05d5\u05de\u05df \u05d1\u05e7\u05e9\u05d5\u05ea DNS", logDns, null, false,
                    onLogDnsChange, composer, 6, 12);
            boolean logConn = (Boolean) logConnState.getValue();
            composer.Q(-1427785125);
            boolean logConnSettingsChanged = composer.h(appSettings);
            Object logConnRememberedCallback = composer.G();
            if (logConnSettingsChanged || logConnRememberedCallback == empty) {
                logConnRememberedCallback = new PersistSettingListener(appSettings, 6, logConnState);
                composer.a0(logConnRememberedCallback);
            }
            D1.c_2 onLogConnChange = (D1.c_2) logConnRememberedCallback;
            composer.p(false);
            ShieldComponents.LabeledSwitch("\u05d9\u05d5\u05de\u05df \u05d7\u05d9\u05d1\u05d5\u05e8\u05d9\u05dd", logConn, null, false,
                    onLogConnChange, composer, 6, 12);
            // A row with spacing 6 holds the retention caption and the three day options, laid out
            // with c0.b_2.m as its alignment.
            B.g_2 spacing = new B.g_2(6);
            c0.l_2 modifier = c0.l_2.a;
            B.V_2 rowPolicy = B.T_2.a(spacing, c0.b_2.m, composer, 6);
            int rowHash = composer.P;
            Q.n0_2 rowLocals = composer.m();
            c0.o_2 rowModifier = c0.a_2.d(composer, modifier);
            x0.n_2 constructor = x0.i_2.b;
            composer.U();
            // The two branches depend on composer.O, and the same flag together with a comparison
            // against rowHash decides below whether D.n_2.m is called with setHash.
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            Q.d_2.O(x0.i_2.e, composer, rowPolicy);
            Q.d_2.O(x0.i_2.d, composer, rowLocals);
            x0.h_2 setHash = x0.i_2.f;
            if (composer.O || !E1.j_2.a(composer.G(), rowHash)) {
                D.n_2.m(rowHash, composer, rowHash, setHash);
            }
            Q.d_2.O(x0.i_2.c, composer, rowModifier);
            ShieldComponents.Caption("\u05dc\u05e9\u05de\u05d5\u05e8 \u05d9\u05d5\u05de\u05df:", 0L, composer, 6, 2);
            composer.Q(-282799328);
            // One choice per retention period in days.
            for (Number option : (List<Number>) s1.k_2.X(new Integer[]{1, 7, 30})) {
                int days = option.intValue();
                boolean selected = retentionDaysState.g() == days;
                composer.Q(-282797211);
                // The single bar makes both composer.d(days) and composer.h(appSettings) run on
                // every option, so neither call is skipped when the first returns true.
                boolean optionChanged = composer.d(days) | composer.h(appSettings);
                Object rememberedSelect = composer.G();
                if (optionChanged || rememberedSelect == empty) {
                    // The action carries the option's days, the store and the retention state,
                    // with code 1, so each option writes its own day count.
                    rememberedSelect = new SettingsUpdateAction(days, appSettings, retentionDaysState, 1);
                    composer.a0(rememberedSelect);
                }
                D1.a_2 onSelect = (D1.a_2) rememberedSelect;
                composer.p(false);
                // The label content comes from DaysLabel(days) under the same key for each of the
                // three options.
                Y.a_2 label = Y.f_2.b(-1541559910, new DaysLabel(days), composer);
                // The selected flag and the onSelect callback are the only per-option inputs to
                // N.C_2.a besides the label; the remaining arguments are constants.
                N.C_2.a(selected, onSelect, label, null, false, null, null, null, null, null, null, null, composer, 384, 0,
                        4088);
            }
            // p(false) matches the Q(-282799328) before the loop, and p(true) follows it to end
            // the row opened above.
            composer.p(false);
            composer.p(true);
            composer.Q(-1427773022);
            // This block reads owner as MainActivity and payload as common.SettingsStore. Either
            // cast fails with ClassCastException for another type.
            MainActivity activity = (MainActivity) owner;
            boolean activityChanged = composer.h(activity);
            Object rememberedAction = composer.G();
            // The action is rebuilt only when composer.h(activity) is true or nothing was stored
            // yet; its code 19 distinguishes it from the other ActivityActions built in this
            // class.
            if (activityChanged || rememberedAction == empty) {
                rememberedAction = new ActivityActions(activity, 19);
                composer.a0(rememberedAction);
            }
            D1.a_2 onLogAction = (D1.a_2) rememberedAction;
            composer.p(false);
            // The button content is AppKeys.variantVLambda, and the callback is the remembered
            // ActivityActions rather than a new one per pass.
            N.u0.e(onLogAction, null, false, null, null, null, null, null, null, AppKeys.variantVLambda, composer,
                    805306368);
            boolean alertNewApp = (Boolean) alertNewAppState.getValue();
            composer.Q(-1427769032);
            boolean newAppSettingsChanged = composer.h(appSettings);
            Object newAppRememberedCallback = composer.G();
            if (newAppSettingsChanged || newAppRememberedCallback == empty) {
                // Code 7 ties this listener to the alert_new_app state read above; pairing it with
                // another state would write the wrong switch.
                newAppRememberedCallback = new PersistSettingListener(appSettings, 7, alertNewAppState);
                composer.a0(newAppRememberedCallback);
            }
            D1.c_2 onAlertNewAppChange = (D1.c_2) newAppRememberedCallback;
            composer.p(false);
            ShieldComponents.LabeledSwitch("\u05d4\u05ea\u05e8\u05d0\u05d4 \u05e2\u05dc \u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4 \u05d7\u05d3\u05e9\u05d4",
                    alertNewApp, null, false, onAlertNewAppChange, composer, 6, 12);
            boolean alertNewPerm = (Boolean) alertNewPermState.getValue();
            composer.Q(-1427766529);
            boolean newPermSettingsChanged = composer.h(appSettings);
            Object newPermRememberedCallback = composer.G();
            if (newPermSettingsChanged || newPermRememberedCallback == empty) {
                // Code 8 goes with alert_new_perm, following the same rebuild rule on
                // composer.h(appSettings).
                newPermRememberedCallback = new PersistSettingListener(appSettings, 8, alertNewPermState);
                composer.a0(newPermRememberedCallback);
            }
            D1.c_2 onAlertNewPermChange = (D1.c_2) newPermRememberedCallback;
            composer.p(false);
            ShieldComponents.LabeledSwitch("\u05d4\u05ea\u05e8\u05d0\u05d4 \u05e2\u05dc \u05d4\u05e8\u05e9\u05d0\u05d4 \u05d7\u05d3\u05e9\u05d4",
                    alertNewPerm, null, false, onAlertNewPermChange, composer, 6, 12);
            boolean sensorMonitor = (Boolean) sensorMonitorState.getValue();
            composer.Q(-1427763782);
            boolean sensorSettingsChanged = composer.h(appSettings);
            Object sensorRememberedCallback = composer.G();
            if (sensorSettingsChanged || sensorRememberedCallback == empty) {
                // Code 9 goes with the sensor_monitor state.
                sensorRememberedCallback = new PersistSettingListener(appSettings, 9, sensorMonitorState);
                composer.a0(sensorRememberedCallback);
            }
            D1.c_2 onSensorMonitorChange = (D1.c_2) sensorRememberedCallback;
            composer.p(false);
            ShieldComponents.LabeledSwitch("\u05de\u05e2\u05e7\u05d1 \u05de\u05e6\u05dc\u05de\u05d4 \u05d5\u05de\u05d9\u05e7\u05e8\u05d5\u05e4\u05d5\u05df",
                    sensorMonitor, null, false, onSensorMonitorChange, composer, 6, 12);
            boolean screenOffAlert = (Boolean) screenOffAlertState.getValue();
            composer.Q(-1427760415);
            boolean screenOffSettingsChanged = composer.h(appSettings);
            Object screenOffRememberedCallback = composer.G();
            if (screenOffSettingsChanged || screenOffRememberedCallback == empty) {
                // Code 10 goes with the sensor_screen_off_alert state, the last of the six
                // persisted switches.
                screenOffRememberedCallback = new PersistSettingListener(appSettings, 10, screenOffAlertState);
                composer.a0(screenOffRememberedCallback);
            }
            D1.c_2 onScreenOffAlertChange = (D1.c_2) screenOffRememberedCallback;
            composer.p(false);
            ShieldComponents.LabeledSwitch("\u05d4\u05ea\u05e8\u05d0\u05d4 \u05db\u05e9\u05de\u05e6\u05dc\u05de\u05d4 \u05d0\u05d5 \u05de\u05d9\u05e7\u05e8\u05d5\u05e4\u05d5\u05df \u05e4\u05d5\u05e2\u05dc\u05d9\u05dd \u05db\u05e9\u05d4\u05de\u05e1\u05da \u05db\u05d1\u05d5\u05d9",
                    screenOffAlert, null, false, onScreenOffAlertChange, composer, 6, 12);
            // The closing caption has no callback and depends on no state, so it is emitted the
            // same way on every pass.
            ShieldComponents.Caption("\u05e9\u05d5\u05dd \u05e0\u05ea\u05d5\u05df \u05dc\u05d0 \u05d9\u05d5\u05e6\u05d0 \u05de\u05d4\u05d8\u05dc\u05e4\u05d5\u05df: \u05d0\u05d9\u05df \u05d7\u05e9\u05d1\u05d5\u05df, \u05d0\u05d9\u05df \u05e9\u05e8\u05ea \u05e9\u05dc \u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4, \u05d0\u05d9\u05df \u05d8\u05dc\u05de\u05d8\u05e8\u05d9\u05d4. \u05d4\u05d7\u05d9\u05d1\u05d5\u05e8 \u05d4\u05d9\u05d7\u05d9\u05d3 \u05d4\u05d7\u05d5\u05e6\u05d4 \u05d4\u05d5\u05d0 \u05dc\u05e9\u05e8\u05ea \u05d4-DNS \u05e9\u05d1\u05d7\u05e8\u05ea \u05d5\u05dc\u05d4\u05d5\u05e8\u05d3\u05ea \u05d4\u05e8\u05e9\u05d9\u05de\u05d5\u05ea.",
                    0L, composer, 6, 2);
        }
        // settingsContent returns the same r1.m_2.a value that every case of f returns.
        return r1.m_2.a;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        // These locals are shared by several cases: scope and modifier for weighted text and
        // columns, empty for the stored-value checks, and data and target as the payload and
        // owner.
        B.W_2 scope = B.W_2.a;
        Q.W_2 empty = Q.l_2.a;
        c0.l_2 modifier = c0.l_2.a;
        r1.m_2 unit = r1.m_2.a;
        Object data = payload;
        Object target = owner;
        switch (id) {
            case 0:
                {
                    // One check result row with icon, title, details and optional fix button.
                    Q.p_2 composer = (Q.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        c0.f_2 centerVertically = c0.b_2.n;
                        // The row centres its children vertically and holds the status symbol, a
                        // spacer, the text column and, when shown, the fix button.
                        B.V_2 rowPolicy = B.T_2.a(B.j_2.a, centerVertically, composer, 48);
                        int rowHash = composer.P;
                        Q.n0_2 rowLocals = composer.m();
                        c0.o_2 rowModifier = c0.a_2.d(composer, modifier);
                        x0.n_2 constructor = x0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.d0();
                        }
                        x0.h_2 setMeasurePolicy = x0.i_2.e;
                        Q.d_2.O(setMeasurePolicy, composer, rowPolicy);
                        x0.h_2 setLocals = x0.i_2.d;
                        Q.d_2.O(setLocals, composer, rowLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O || !E1.j_2.a(composer.G(), rowHash)) {
                            D.n_2.m(rowHash, composer, rowHash, setHash);
                        }
                        x0.h_2 setModifier = x0.i_2.c;
                        Q.d_2.O(setModifier, composer, rowModifier);
                        app.check.CheckResult result = (app.check.CheckResult) data;
                        // The symbol follows the state's ordinal: 0, 1 and 2 each get their own
                        // string, and any other ordinal throws N1.o_2, so a new CheckState
                        // constant needs a branch here.
                        int ordinal = result.state.ordinal();
                        String icon;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new N1.o_2();
                                }
                                icon = "?";
                            } else {
                                icon = "\u2717";
                            }
                        } else {
                            icon = "\u2713";
                        }
                        app.check.CheckState state = result.state;
                        int stateOrdinal = state.ordinal();
                        long iconColor;
                        // Colour follows the same ordinal: 0 gives successColor, 2 gives
                        // warningColor, and 1 gives dangerColor only when result.critical is true;
                        // for example ordinal 1 with critical false is drawn in warningColor.
                        if (stateOrdinal != 0) {
                            if (stateOrdinal != 1) {
                                if (stateOrdinal != 2) {
                                    throw new N1.o_2();
                                }
                                iconColor = ShieldComponents.warningColor;
                            } else if (result.critical) {
                                iconColor = ShieldComponents.dangerColor;
                            } else {
                                iconColor = ShieldComponents.warningColor;
                            }
                        } else {
                            iconColor = ShieldComponents.successColor;
                        }
                        L0.k_2 bold = L0.k_2.i;
                        // The symbol is drawn bold at size 22 in the colour chosen above.
                        U0.b(icon, null, iconColor, G1.a_2.U(22), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 199680, 0, 131026);
                        B.c_2.a(composer, androidx.compose.foundation.layout.c_2.h(10));
                        // columnWeight comes from B.W_2.a with the row scope, so the column takes
                        // the space left between the symbol and the button.
                        c0.o_2 columnWeight = B.W_2.a(scope, modifier);
                        B.u_2 columnPolicy = B.s_2.a(B.j_2.c, composer, 0);
                        int columnHash = composer.P;
                        Q.n0_2 columnLocals = composer.m();
                        c0.o_2 columnModifier = c0.a_2.d(composer, columnWeight);
                        composer.U();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.d0();
                        }
                        Q.d_2.O(setMeasurePolicy, composer, columnPolicy);
                        Q.d_2.O(setLocals, composer, columnLocals);
                        if (composer.O || !E1.j_2.a(composer.G(), columnHash)) {
                            D.n_2.m(columnHash, composer, columnHash, setHash);
                        }
                        Q.d_2.O(setModifier, composer, columnModifier);
                        L0.k_2 semiBold = L0.k_2.h;
                        long titleSize = G1.a_2.U(15);
                        // The title is semi-bold at size 15 and is shown for every state, while
                        // the two captions below are not.
                        U0.b(result.title, null, 0L, titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 199680, 0, 131030);
                        composer.Q(264651950);
                        app.check.CheckState ok = app.check.CheckState.OK;
                        // Only a state other than OK shows result.why and result.how; for OK the
                        // group opened above stays empty.
                        if (state != ok) {
                            ShieldComponents.Caption(result.why, 0L, composer, 0, 2);
                            ShieldComponents.Caption("\u05d0\u05d9\u05da: " + result.how,
                                    ShieldComponents.accentColor, composer, 48, 0);
                        }
                        // p(false) matches Q(264651950), and the two p(true) calls follow the
                        // column and the row opened in this case.
                        composer.p(false);
                        composer.p(true);
                        composer.p(true);
                        // The same test gates the fix button, so an OK result never shows one.
                        if (state != ok) {
                            String checkId = result.checkId;
                            // No fix button for these checks.
                            if (!E1.j_2.a(checkId, "mi_lock") && !E1.j_2.a(checkId, "bucket")) {
                                composer.Q(351764045);
                                // Both composer.f(result) and composer.h(activity) run because of
                                // the single bar, and the task is rebuilt when either reports true
                                // or nothing was stored.
                                boolean resultChanged = composer.f(result);
                                MainActivity activity = (MainActivity) target;
                                boolean changed = resultChanged | composer.h(activity);
                                Object rememberedFix = composer.G();
                                if (changed || rememberedFix == empty) {
                                    // PackageScanTask receives the result, the code 0 and the
                                    // activity.
                                    rememberedFix = new PackageScanTask(result, 0, activity);
                                    composer.a0(rememberedFix);
                                }
                                D1.a_2 onFix = (D1.a_2) rememberedFix;
                                composer.p(false);
                                // The button uses accentColor from N.j_2.a, and its content is
                                // ActionLabelContent with code 1 for this result.
                                N.u0.b(onFix, null, false, null, N.j_2.a(ShieldComponents.accentColor, 0L, composer, 14),
                                        null, null, null, null,
                                        Y.f_2.b(-1288385082, new ActionLabelContent(1, result), composer), composer,
                                        805306368, 494);
                            }
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    // Clickable summary of the resilience check.
                    Q.p_2 composer = (Q.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        c0.f_2 centerVertically = c0.b_2.n;
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        // The click callback is built before the row so that the clickable
                        // modifier wraps the whole fill-width row; ActivityActions uses code 10
                        // here.
                        composer.Q(819410154);
                        MainActivity activity = (MainActivity) target;
                        boolean activityChanged = composer.h(activity);
                        Object rememberedClick = composer.G();
                        if (activityChanged || rememberedClick == empty) {
                            rememberedClick = new ActivityActions(activity, 10);
                            composer.a0(rememberedClick);
                        }
                        D1.a_2 onClick = (D1.a_2) rememberedClick;
                        composer.p(false);
                        // fillMaxWidth is the base modifier, so the clickable area spans the full
                        // width rather than only the text.
                        c0.o_2 clickable = androidx.compose.foundation.a_2.c(fillMaxWidth, false, null, onClick, 7);
                        B.V_2 rowPolicy = B.T_2.a(B.j_2.a, centerVertically, composer, 48);
                        int rowHash = composer.P;
                        Q.n0_2 rowLocals = composer.m();
                        c0.o_2 rowModifier = c0.a_2.d(composer, clickable);
                        x0.n_2 constructor = x0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.d0();
                        }
                        x0.h_2 setMeasurePolicy = x0.i_2.e;
                        Q.d_2.O(setMeasurePolicy, composer, rowPolicy);
                        x0.h_2 setLocals = x0.i_2.d;
                        Q.d_2.O(setLocals, composer, rowLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O || !E1.j_2.a(composer.G(), rowHash)) {
                            D.n_2.m(rowHash, composer, rowHash, setHash);
                        }
                        x0.h_2 setModifier = x0.i_2.c;
                        Q.d_2.O(setModifier, composer, rowModifier);
                        // The inner column is weighted so the trailing action text stays at the
                        // row's end.
                        c0.o_2 columnWeight = B.W_2.a(scope, modifier);
                        B.u_2 columnPolicy = B.s_2.a(B.j_2.c, composer, 0);
                        int columnHash = composer.P;
                        Q.n0_2 columnLocals = composer.m();
                        c0.o_2 columnModifier = c0.a_2.d(composer, columnWeight);
                        composer.U();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.d0();
                        }
                        Q.d_2.O(setMeasurePolicy, composer, columnPolicy);
                        Q.d_2.O(setLocals, composer, columnLocals);
                        if (composer.O || !E1.j_2.a(composer.G(), columnHash)) {
                            D.n_2.m(columnHash, composer, columnHash, setHash);
                        }
                        Q.d_2.O(setModifier, composer, columnModifier);
                        // The payload must be an ArrayList; an empty list means the resilience
                        // check has found no issues yet.
                        ArrayList issues = (ArrayList) data;
                        // An empty list shows a fixed title, while a non-empty list puts its size
                        // before a fixed text; with three issues the title starts with 3.
                        String title = issues.isEmpty()
                                ? "\u05d1\u05d3\u05d9\u05e7\u05ea \u05e2\u05de\u05d9\u05d3\u05d5\u05ea"
                                : issues.size()
                                + " \u05d4\u05d2\u05d3\u05e8\u05d5\u05ea \u05e9\u05e2\u05dc\u05d5\u05dc\u05d5\u05ea \u05dc\u05db\u05d1\u05d5\u05ea \u05d0\u05ea \u05d4\u05d4\u05d2\u05e0\u05d4";
                        L0.k_2 bold = L0.k_2.i;
                        // The colour follows the same test: accentColor for an empty list,
                        // dangerColor otherwise.
                        U0.b(title, null, issues.isEmpty() ? ShieldComponents.accentColor : ShieldComponents.dangerColor,
                                G1.a_2.U(16), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                199680, 0, 131026);
                        composer.Q(-603049607);
                        String subtitle;
                        // An empty list shows a fixed subtitle; otherwise the issues are joined
                        // with a separator string through s1.j_2.l0 and the transform.
                        if (issues.isEmpty()) {
                            subtitle = "\u05d1\u05d5\u05d3\u05e7...";
                        } else {
                            composer.Q(-603047809);
                            Object rememberedTransform = composer.G();
                            // The transform has no key to compare, so it is built only when
                            // nothing was stored and then reused.
                            if (rememberedTransform == empty) {
                                rememberedTransform = new SettingsActionFunction(18);
                                composer.a0(rememberedTransform);
                            }
                            D1.c_2 transform = (D1.c_2) rememberedTransform;
                            composer.p(false);
                            subtitle = s1.j_2.l0(issues, " \u00b7 ", null, null, transform, 30);
                        }
                        composer.p(false);
                        ShieldComponents.Caption(subtitle, 0L, composer, 0, 2);
                        composer.p(true);
                        // The trailing text is bold in accentColor and is drawn whatever the list
                        // holds.
                        U0.b("\u05dc\u05ea\u05e7\u05df", null, ShieldComponents.accentColor, 0L, null, bold, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
                        composer.p(true);
                    }
                    return unit;
                }
            case 2:
                {
                    Q.p_2 composer = (Q.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // The payload string is looked up in the activity's titles map; a missing
                        // key yields null, which is shown as an empty string.
                        String title = (String) ((MainActivity) target).titles.get((String) data);
                        U0.b(title == null ? "" : title, null, 0L, G1.a_2.U(20), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3072, 0, 131062);
                    }
                    return unit;
                }
            case 3:
                {
                    // Flattens package -> (kind -> time) into a sorted list of at most 60 rows.
                    Q.p_2 composer = (Q.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // Each outer entry maps a package name to a map of kind to time; with a
                        // Map holding package a with kinds cam at 5 and mic at 9, two triples (a,
                        // cam, 5) and (a, mic, 9) are added.
                        ArrayList events = new ArrayList<>();
                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) data).entrySet()) {
                            String packageName = (String) entry.getKey();
                            Map byKind = (Map) entry.getValue();
                            // packageEvents is sized to byKind, and its triples are handed to
                            // s1.p_2.d0 together with events.
                            ArrayList packageEvents = new ArrayList<>(byKind.size());
                            for (Map.Entry kindEntry : (Set<Map.Entry>) byKind.entrySet()) {
                                packageEvents.add(new r1.k_2(packageName, kindEntry.getKey(), kindEntry.getValue()));
                            }
                            s1.p_2.d0(events, packageEvents);
                        }
                        // Rows are ordered by SortComparator(1) before s1.j_2.t0 takes its count,
                        // so the comparator decides which rows remain.
                        for (r1.k_2 event : (List<r1.k_2>) s1.j_2.t0(60, s1.j_2.s0(events, new SortComparator(1)))) {
                            String packageName = (String) event.d;
                            String kind = (String) event.e;
                            // The third value of each triple must be a Number, and the first two
                            // Strings, or the casts throw.
                            long time = ((Number) event.f).longValue();
                            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                            composer.Q(-1227932717);
                            MainActivity activity = (MainActivity) target;
                            // Both the activity and the package name are compared, so a row whose
                            // package changes gets a new PackageAction.
                            boolean changed = composer.h(activity) | composer.f(packageName);
                            Object rememberedClick = composer.G();
                            if (changed || rememberedClick == empty) {
                                // PackageAction gets the activity, this row's package name and the
                                // code 5.
                                rememberedClick = new PackageAction(activity, packageName, 5);
                                composer.a0(rememberedClick);
                            }
                            D1.a_2 onClick = (D1.a_2) rememberedClick;
                            composer.p(false);
                            c0.o_2 clickable = androidx.compose.foundation.a_2.c(fillMaxWidth, false, null, onClick, 7);
                            B.V_2 rowPolicy = B.T_2.a(B.j_2.a, c0.b_2.m, composer, 0);
                            int rowHash = composer.P;
                            Q.n0_2 rowLocals = composer.m();
                            c0.o_2 rowModifier = c0.a_2.d(composer, clickable);
                            x0.n_2 constructor = x0.i_2.b;
                            composer.U();
                            if (composer.O) {
                                composer.l(constructor);
                            } else {
                                composer.d0();
                            }
                            Q.d_2.O(x0.i_2.e, composer, rowPolicy);
                            Q.d_2.O(x0.i_2.d, composer, rowLocals);
                            x0.h_2 setHash = x0.i_2.f;
                            if (composer.O || !E1.j_2.a(composer.G(), rowHash)) {
                                D.n_2.m(rowHash, composer, rowHash, setHash);
                            }
                            Q.d_2.O(x0.i_2.c, composer, rowModifier);
                            // The label falls back to the raw package name when no entry is found
                            // or the entry's label is null.
                            app.monitor.AppEntry appInfo = app.monitor.AppRegistry.findEntry(packageName);
                            String label;
                            if (appInfo == null || (label = appInfo.label) == null) {
                                label = packageName;
                            }
                            long labelSize = G1.a_2.U(13);
                            // The label is weighted within the row and drawn at size 13.
                            U0.b(label, B.W_2.a(scope, modifier), 0L, labelSize, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 3072, 0, 131060);
                            // The caption joins the permission label for the kind with the
                            // formatted timestamp.
                            ShieldComponents.Caption(
                                    AppScreensKt.permissionLabel(kind) + " \u00b7 " + ShieldComponents.formatTimestamp(time), 0L,
                                    composer, 0, 2);
                            composer.p(true);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    // Up to 25 groups, each with its app count and first five members.
                    Q.p_2 composer = (Q.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // The payload must be a HashMap of Integer group ids to Lists; entries are
                        // ordered by SortComparator(2) before the count limit is applied.
                        Set entries = ((HashMap) data).entrySet();
                        Iterator iterator = s1.j_2.t0(25, s1.j_2.s0((Iterable) entries, new SortComparator(2))).iterator();
                        while (iterator.hasNext()) {
                            // Each group opens this Q call first and closes it with p(false) in
                            // both branches below, so a skipped group stays balanced.
                            composer.Q(591283250);
                            Map.Entry entry = (Map.Entry) iterator.next();
                            Integer groupId = (Integer) entry.getKey();
                            List members = (List) entry.getValue();
                            // The catalog is read from the owner's state for each group, so a null
                            // catalog makes every group take the empty branch.
                            app.permissions.TrackerDatabase catalog = (app.permissions.TrackerDatabase) ((Q.c0_2) target).getValue();
                            app.permissions.TrackerEntry groupInfo;
                            // A group draws only when the catalog exists and holds an entry for
                            // its id; otherwise nothing is emitted for it.
                            if (catalog != null && (groupInfo = catalog.trackers.get(groupId)) != null) {
                                B.u_2 columnPolicy = B.s_2.a(B.j_2.c, composer, 0);
                                int columnHash = composer.P;
                                Q.n0_2 columnLocals = composer.m();
                                c0.o_2 columnModifier = c0.a_2.d(composer, modifier);
                                x0.n_2 constructor = x0.i_2.b;
                                composer.U();
                                if (composer.O) {
                                    composer.l(constructor);
                                } else {
                                    composer.d0();
                                }
                                x0.h_2 setMeasurePolicy = x0.i_2.e;
                                Q.d_2.O(setMeasurePolicy, composer, columnPolicy);
                                x0.h_2 setLocals = x0.i_2.d;
                                Q.d_2.O(setLocals, composer, columnLocals);
                                x0.h_2 setHash = x0.i_2.f;
                                if (composer.O || !E1.j_2.a(composer.G(), columnHash)) {
                                    D.n_2.m(columnHash, composer, columnHash, setHash);
                                }
                                x0.h_2 setModifier = x0.i_2.c;
                                Q.d_2.O(setModifier, composer, columnModifier);
                                B.V_2 rowPolicy = B.T_2.a(B.j_2.a, c0.b_2.m, composer, 0);
                                int rowHash = composer.P;
                                Q.n0_2 rowLocals = composer.m();
                                c0.o_2 rowModifier = c0.a_2.d(composer, modifier);
                                composer.U();
                                if (composer.O) {
                                    composer.l(constructor);
                                } else {
                                    composer.d0();
                                }
                                Q.d_2.O(setMeasurePolicy, composer, rowPolicy);
                                Q.d_2.O(setLocals, composer, rowLocals);
                                if (composer.O || !E1.j_2.a(composer.G(), rowHash)) {
                                    D.n_2.m(rowHash, composer, rowHash, setHash);
                                }
                                Q.d_2.O(setModifier, composer, rowModifier);
                                // The group name is semi-bold at size 14 and weighted, with the
                                // member count caption beside it in the same row.
                                long nameSize = G1.a_2.U(14);
                                L0.k_2 semiBold = L0.k_2.h;
                                c0.o_2 nameWeight = B.W_2.a(scope, modifier);
                                U0.b(groupInfo.name, nameWeight, 0L, nameSize, null, semiBold, null, 0L, null, null, 0L, 0,
                                        false, 0, 0, null, null, composer, 199680, 0, 131028);
                                ShieldComponents.Caption(
                                        members.size() + " \u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d5\u05ea", 0L,
                                        composer, 0, 2);
                                composer.p(true);
                                // Only the first five members are joined; a group with seven
                                // members shows five names and then the appended dots, while one
                                // with exactly five shows no dots.
                                ShieldComponents.Caption(s1.j_2.l0(s1.j_2.t0(5, members), " \u00b7 ", null, null, null, 62)
                                        + (members.size() > 5 ? " ..." : ""), 0L, composer, 0, 2);
                                // p(true) follows the column and p(false) matches the Q(591283250)
                                // at the top of the loop.
                                composer.p(true);
                                composer.p(false);
                            } else {
                                // This p(false) keeps the loop's Q call balanced when the group is
                                // not drawn.
                                composer.p(false);
                            }
                        }
                    }
                    return unit;
                }
            case 5:
                // Case 5 uses the same changedArg test inside settingsContent.
                return settingsContent(composerArg, changedArg);
            default:
                {
                    // Tool buttons, a check with its result text, and more actions.
                    Q.p_2 composer = (Q.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        // The same gap of 8 sets the spacing of both rows in this block, and both
                        // use c0.b_2.m as alignment.
                        float gap = 8;
                        B.g_2 spacing = new B.g_2(gap);
                        c0.f_2 top = c0.b_2.m;
                        B.V_2 rowPolicy = B.T_2.a(spacing, top, composer, 6);
                        int rowHash = composer.P;
                        Q.n0_2 rowLocals = composer.m();
                        c0.o_2 rowModifier = c0.a_2.d(composer, modifier);
                        x0.n_2 constructor = x0.i_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.d0();
                        }
                        x0.h_2 setMeasurePolicy = x0.i_2.e;
                        Q.d_2.O(setMeasurePolicy, composer, rowPolicy);
                        x0.h_2 setLocals = x0.i_2.d;
                        Q.d_2.O(setLocals, composer, rowLocals);
                        x0.h_2 setHash = x0.i_2.f;
                        if (composer.O || !E1.j_2.a(composer.G(), rowHash)) {
                            D.n_2.m(rowHash, composer, rowHash, setHash);
                        }
                        x0.h_2 setModifier = x0.i_2.c;
                        Q.d_2.O(setModifier, composer, rowModifier);
                        // Each tool button follows the same pattern: the action is rebuilt when
                        // composer.h(activity) is true or nothing was stored, then passed with its
                        // own AppKeys content.
                        composer.Q(-282768629);
                        MainActivity activity = (MainActivity) target;
                        boolean firstChanged = composer.h(activity);
                        Object rememberedFirst = composer.G();
                        if (firstChanged || rememberedFirst == empty) {
                            // ActivityActions codes 20, 21, 22 and 23 in this block go to the
                            // first, second and third tool and the install button.
                            rememberedFirst = new ActivityActions(activity, 20);
                            composer.a0(rememberedFirst);
                        }
                        D1.a_2 onFirstTool = (D1.a_2) rememberedFirst;
                        composer.p(false);
                        N.u0.e(onFirstTool, null, false, null, null, null, null, null, null,
                                AppKeys.variantWLambda, composer, 805306368);
                        composer.Q(-282764617);
                        boolean secondChanged = composer.h(activity);
                        Object rememberedSecond = composer.G();
                        if (secondChanged || rememberedSecond == empty) {
                            rememberedSecond = new ActivityActions(activity, 21);
                            composer.a0(rememberedSecond);
                        }
                        D1.a_2 onSecondTool = (D1.a_2) rememberedSecond;
                        composer.p(false);
                        N.u0.e(onSecondTool, null, false, null, null, null, null, null, null,
                                AppKeys.variantOLambda, composer, 805306368);
                        // The message state starts as an empty string and is only written by the
                        // check action built below.
                        Object rememberedMessage = D.n_2.f(composer, true, -1427741224);
                        if (rememberedMessage == empty) {
                            rememberedMessage = Q.d_2.H("", Q.W_2.i);
                            composer.a0(rememberedMessage);
                        }
                        Q.c0_2 messageState = (Q.c0_2) rememberedMessage;
                        composer.p(false);
                        composer.Q(-1427738886);
                        // The payload must be an S1.d_2; both it and the activity are compared,
                        // and the action is rebuilt when either reports a change.
                        S1.d_2 coroutineScope = (S1.d_2) data;
                        boolean checkChanged = composer.h(coroutineScope) | composer.h(activity);
                        Object rememberedCheck = composer.G();
                        if (checkChanged || rememberedCheck == empty) {
                            // BlockResponseAction gets the payload, the message state and the
                            // activity, so the message shown below can change after the button is
                            // pressed.
                            rememberedCheck = new BlockResponseAction(coroutineScope, messageState, activity);
                            composer.a0(rememberedCheck);
                        }
                        D1.a_2 onRunCheck = (D1.a_2) rememberedCheck;
                        composer.p(false);
                        N.u0.b(onRunCheck, null, false, null, N.j_2.a(ShieldComponents.accentColor, 0L, composer, 14), null,
                                null, null, null, AppKeys.variantPLambda, composer, 805306368, 494);
                        composer.Q(-1427722695);
                        // The caption appears only when the message is non-empty, so before any
                        // check runs nothing is drawn here.
                        if (((String) messageState.getValue()).length() > 0) {
                            ShieldComponents.Caption((String) messageState.getValue(), 0L, composer, 0, 2);
                        }
                        composer.p(false);
                        // A second row with the same gap and alignment holds the third tool and,
                        // when shown, the install button.
                        B.V_2 secondRowPolicy = B.T_2.a(new B.g_2(gap), top, composer, 6);
                        int secondRowHash = composer.P;
                        Q.n0_2 secondRowLocals = composer.m();
                        c0.o_2 secondRowModifier = c0.a_2.d(composer, modifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.d0();
                        }
                        Q.d_2.O(setMeasurePolicy, composer, secondRowPolicy);
                        Q.d_2.O(setLocals, composer, secondRowLocals);
                        if (composer.O || !E1.j_2.a(composer.G(), secondRowHash)) {
                            D.n_2.m(secondRowHash, composer, secondRowHash, setHash);
                        }
                        Q.d_2.O(setModifier, composer, secondRowModifier);
                        composer.Q(-282737481);
                        boolean thirdChanged = composer.h(activity);
                        Object rememberedThird = composer.G();
                        if (thirdChanged || rememberedThird == empty) {
                            rememberedThird = new ActivityActions(activity, 22);
                            composer.a0(rememberedThird);
                        }
                        D1.a_2 onThirdTool = (D1.a_2) rememberedThird;
                        composer.p(false);
                        N.u0.e(onThirdTool, null, false, null, null, null, null, null, null,
                                AppKeys.variantQLambda, composer, 805306368);
                        composer.Q(-282734733);
                        // Offered only while the app may not install packages.
                        if (!activity.getPackageManager().canRequestPackageInstalls()) {
                            composer.Q(-282733122);
                            boolean installChanged = composer.h(activity);
                            Object rememberedInstall = composer.G();
                            if (installChanged || rememberedInstall == empty) {
                                // This action is built only while canRequestPackageInstalls()
                                // returns false, so once the permission is granted neither the
                                // button nor its callback is created.
                                rememberedInstall = new ActivityActions(activity, 23);
                                composer.a0(rememberedInstall);
                            }
                            D1.a_2 onInstallPermission = (D1.a_2) rememberedInstall;
                            composer.p(false);
                            N.u0.e(onInstallPermission, null, false, null, null, null, null, null, null,
                                    AppKeys.variantRLambda, composer, 805306368);
                        }
                        // p(false) matches Q(-282734733) whether or not the install button was
                        // drawn, and p(true) follows the second row.
                        composer.p(false);
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
