/*
 * Composes the upstream DNS settings screen. It draws a selectable row for each preset, and while
 * the preset is "custom" it adds a custom server editor with line validation and an apply button.
 * After that come a summary of the servers in use, four switches, and a test button with its
 * result note. Each value lives in a remembered state filled from SettingsStore. Callbacks that
 * write values back are cached in slots and rebuilt only when the objects they capture change. The
 * test callback writes into probeResult, which the final note reads.
 */
package screens;

import Q.R0_2;

import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import androidx.compose.foundation.layout.FillElement;

import app.check.WatchdogUtils;

import app.dns.DnsCodec;
import app.dns.DnsPresets;
import app.dns.UpstreamPreset;

import common.SettingsStore;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each setting is read from SharedPreferences only when its remembered slot is empty. Later
 * recompositions keep the in-memory value, so a change made elsewhere shows only once the slot is
 * recreated.
 */
public final class UpstreamSettingsContent implements D1.e_2 {
    /**
     * Every initial value is read through its prefs field, and every write callback below captures
     * it.
     */
    public final SettingsStore prefs;
    /**
     * Captured by the preset row, apply, safe search and YouTube callbacks, but not by the
     * fallback and CNAME ones.
     */
    public final ShieldVpnService vpnService;
    public final MainActivity activity;
    /**
     * Used only by the test callback near the end.
     */
    public final S1.d_2 resolver;

    public UpstreamSettingsContent(SettingsStore prefs, ShieldVpnService vpnService, MainActivity activity, S1.d_2 resolver) {
        this.prefs = prefs;
        this.vpnService = vpnService;
        this.activity = activity;
        this.resolver = resolver;
    }

    @Override
    public final Object f(Object o, Object o1) {
        Q.p_2 composer = (Q.p_2) o;
        // Skipped only when the low two bits equal 2 and composer.x() holds, e.g. flags 0b10 with
        // x() true run L() instead.
        if ((((Number) o1).intValue() & 3) != 2 || !composer.x()) {
            composer.Q(-1427998010);
            Object presetSlot = composer.G();
            // A slot that holds this marker has never been filled, so each block below builds its
            // value and hands it to a0.
            Q.W_2 empty = Q.l_2.a;
            // All states created here share this one policy.
            Q.W_2 policy = Q.W_2.i;
            SettingsStore prefs = this.prefs;
            if (presetSlot == empty) {
                // A missing or null value falls back to "quad9".
                String string = prefs.prefs.getString("upstream_preset", "quad9");
                // Wraps the stored id in a state, for example "quad9" when the key is absent. Each
                // row compares its own id against this state.
                presetSlot = Q.d_2.H(string != null ? string : "quad9", policy);
                composer.a0(presetSlot);
            }
            Q.c0_2 presetState = (Q.c0_2) presetSlot;
            // The custom text gets its own slot, so an empty slot for one setting reads only that
            // setting's key.
            Object customSlot = D.n_2.f(composer, false, -1427995705);
            if (customSlot == empty) {
                // An absent or null value becomes the empty string, so customState never holds
                // null.
                String string = prefs.prefs.getString("custom_upstreams", "");
                customSlot = Q.d_2.H(string == null ? "" : string, policy);
                composer.a0(customSlot);
            }
            Q.c0_2 customState = (Q.c0_2) customSlot;
            Object resultSlot = D.n_2.f(composer, false, -1427993448);
            if (resultSlot == empty) {
                // Starts empty, so no result note shows until a test has run.
                resultSlot = Q.d_2.H("", policy);
                composer.a0(resultSlot);
            }
            R0_2 probeResult = (Q.c0_2) resultSlot;
            composer.p(false);
            composer.Q(-1427991781);
            // One row is drawn for each entry in DnsPresets.presets, in its iteration order.
            Iterator iterator = DnsPresets.presets.iterator();
            ShieldVpnService service;
            // service is assigned before the exit check, so it holds vpnService after the loop
            // even when there are no presets.
            while (true) {
                boolean hasNext = iterator.hasNext();
                service = this.vpnService;
                if (!hasNext) {
                    break;
                }
                UpstreamPreset upstreamPreset = (UpstreamPreset) iterator.next();
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                B.V_2 measurePolicy = B.T_2.a(B.j_2.a, c0.b_2.m, composer, 0);
                int hash = composer.P;
                Q.n0_2 locals = composer.m();
                c0.o_2 modifier = c0.a_2.d(composer, fillWidth);
                x0.j_2.c.getClass();
                x0.n_2 factory = x0.i_2.b;
                composer.U();
                // composer.O chooses between l(factory) and d0() for each row, and both paths then
                // receive the same measurePolicy, locals and modifier.
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.d0();
                }
                Q.d_2.O(x0.i_2.e, composer, measurePolicy);
                Q.d_2.O(x0.i_2.d, composer, locals);
                x0.h_2 setHash = x0.i_2.f;
                // setHash is applied only when composer.O holds or the check against G() fails;
                // otherwise nothing is written for hash.
                if (composer.O || !E1.j_2.a(composer.G(), hash)) {
                    D.n_2.m(hash, composer, hash, setHash);
                }
                Q.d_2.O(x0.i_2.c, composer, modifier);
                // A stored id that matches no preset id leaves every row unselected.
                boolean selected = E1.j_2.a((String) presetState.getValue(), upstreamPreset.id);
                composer.Q(-283007554);
                // The select callback is rebuilt when the preset, prefs or service change.
                // presetState is a remembered slot and is not a key.
                boolean changed = composer.h(upstreamPreset) | composer.h(prefs) | composer.h(service);
                Object onSelectSlot = composer.G();
                if (changed || onSelectSlot == empty) {
                    // Each row gets its own callback that captures its preset and presetState, the
                    // same state every row's selected flag is read from.
                    onSelectSlot = new UpstreamCallback(upstreamPreset, prefs, service, presetState, 1);
                    composer.a0(onSelectSlot);
                }
                D1.a_2 onSelect = (D1.a_2) onSelectSlot;
                composer.p(false);
                // selected and onSelect drive the row, and its label content is DetailsContent
                // kind 3 over the same preset.
                N.C_2.a(selected, onSelect, Y.f_2.b(-1476357730, new DetailsContent(3, upstreamPreset), composer), null,
                        false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                // Descriptions are indented by two spaces under their row.
                ShieldComponents.Caption("  ".concat(upstreamPreset.description), 0L, composer, 0, 2);
                composer.p(true);
            }
            composer.p(false);
            composer.Q(-1427981792);
            // customText always ends up as customState, because every branch assigns it.
            Q.c0_2 customText;
            // The custom editor and its validation appear only while the stored preset is
            // "custom".
            if (E1.j_2.a((String) presetState.getValue(), "custom")) {
                // The field shows the state's current text on every pass, because it is read
                // before the callback slot is touched.
                String value = (String) customState.getValue();
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                composer.Q(-1427979416);
                Object onTextSlot = composer.G();
                // Built once and never rebuilt, since it captures only the remembered customState.
                if (onTextSlot == empty) {
                    onTextSlot = new StateSetter(customText = customState, 3);
                    composer.a0(onTextSlot);
                } else {
                    customText = customState;
                }
                D1.c_2 onTextChange = (D1.c_2) onTextSlot;
                composer.p(false);
                N.q0_2.a(value, onTextChange, fillWidth, false, false, null, AppKeys.inputHintLambda, null, null, null, null,
                        null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 1573296,
                        805306368, 0, 7864248);
                // Lines that are not empty and do not parse as a server address are reported as invalid
                Iterable lines = M1.f_2.h0((String) customText.getValue(), new char[]{'\n'});
                // trimmed holds one entry per element of lines, in order, each passed through
                // M1.f_2.n0, and its capacity hint comes from s1.l_2.b0(lines, 10).
                ArrayList trimmed = new ArrayList<>(s1.l_2.b0(lines, 10));
                for (String line : (Iterable<String>) lines) {
                    trimmed.add(M1.f_2.n0(line).toString());
                }
                ArrayList invalid = new ArrayList<>();
                // Entries enter invalid unchanged and in the order of trimmed, so the note lists
                // them as they appear in the text.
                for (Object line : trimmed) {
                    String s = (String) line;
                    // Validation only reports. The apply button below is shown whatever invalid
                    // lines remain.
                    if (s.length() > 0 && WatchdogUtils.createDnsServer(s, DnsCodec.INSTANCE) == null) {
                        invalid.add(line);
                    }
                }
                composer.Q(-1427970245);
                // The error note appears only if at least one line failed to parse.
                if (!invalid.isEmpty()) {
                    // The joined invalid entries follow a fixed prefix and are drawn in the danger
                    // colour.
                    ShieldComponents.Caption("לא תקין: " + s1.j_2.l0(invalid, null, null, null, null, 63),
                            ShieldComponents.dangerColor, composer, 48, 0);
                }
                composer.p(false);
                composer.Q(-1427967038);
                // The apply callback is rebuilt when prefs, service or activity change.
                boolean changed = composer.h(prefs) | composer.h(service);
                MainActivity activity = this.activity;
                boolean changed1 = changed | composer.h(activity);
                Object onApplySlot = composer.G();
                if (changed1 || onApplySlot == empty) {
                    // This is kind 2 of UpstreamCallback, and it captures the customText state
                    // object rather than the string the state holds at this moment.
                    composer.a0(onApplySlot = new UpstreamCallback(prefs, service, activity, customText, 2));
                }
                D1.a_2 onApply = (D1.a_2) onApplySlot;
                composer.p(false);
                // The apply button is composed on every pass while the preset is custom, with
                // AppKeys.variantSLambda as its content.
                N.u0.b(onApply, null, false, null, null, null, null, null, null, AppKeys.variantSLambda, composer,
                        805306368, 510);
            } else {
                // Outside custom mode the custom text stays in customState untouched, and nothing
                // here clears it.
                customText = customState;
            }
            composer.p(false);
            // The server list is computed on every recomposition from both the preset and the
            // custom text, even when the preset is not custom.
            ShieldComponents.Caption("השרתים: " + s1.j_2.l0(DnsPresets.serversFor((String) presetState.getValue(),
                    (String) customText.getValue()), " \u00b7 ", null, null, null, 62), 0L, composer, 0, 2);
            composer.Q(-1427960246);
            // All four switches follow the same pattern: a remembered state read from prefs, then
            // a listener slot, then the switch itself.
            Object fallbackSlot = composer.G();
            if (fallbackSlot == empty) {
                // Defaults when the key is absent: fallback and CNAME check are on, safe search
                // and YouTube restriction are off.
                fallbackSlot = Q.d_2.H(prefs.prefs.getBoolean("fallback_network_dns", true), policy);
                composer.a0(fallbackSlot);
            }
            R0_2 fallbackState = (Q.c0_2) fallbackSlot;
            composer.p(false);
            // The switch shows the remembered state rather than a fresh read from prefs.
            boolean fallbackOn = (Boolean) fallbackState.getValue();
            composer.Q(-1427954149);
            boolean fallbackChanged = composer.h(prefs);
            Object onFallbackSlot = composer.G();
            if (fallbackChanged || onFallbackSlot == empty) {
                // The fallback and CNAME listeners are keyed on prefs only. The safe search and
                // YouTube listeners also take the service and are rebuilt when it changes.
                onFallbackSlot = new PersistSettingListener(prefs, 0, fallbackState);
                composer.a0(onFallbackSlot);
            }
            D1.c_2 onFallbackChange = (D1.c_2) onFallbackSlot;
            composer.p(false);
            ShieldComponents.LabeledSwitch("גיבוי ל-DNS של הרשת", fallbackOn,
                    "אם השרת המוצפן לא עונה (רשת של מלון עם דף כניסה), עובר ל-DNS של הרשת במקום שהאינטרנט ייתקע",
                    false, onFallbackChange, composer, 390, 8);
            composer.Q(-1427951230);
            Object cnameSlot = composer.G();
            if (cnameSlot == empty) {
                // An absent key gives true, as with the fallback switch, so listener kind 1 is the
                // only difference between the two.
                cnameSlot = Q.d_2.H(prefs.prefs.getBoolean("cname_check", true), policy);
                composer.a0(cnameSlot);
            }
            R0_2 cnameState = (Q.c0_2) cnameSlot;
            composer.p(false);
            boolean cnameOn = (Boolean) cnameState.getValue();
            composer.Q(-1427946662);
            boolean cnameChanged = composer.h(prefs);
            Object onCnameSlot = composer.G();
            if (cnameChanged || onCnameSlot == empty) {
                onCnameSlot = new PersistSettingListener(prefs, 1, cnameState);
                composer.a0(onCnameSlot);
            }
            D1.c_2 onCnameChange = (D1.c_2) onCnameSlot;
            composer.p(false);
            ShieldComponents.LabeledSwitch("חשיפת עוקבים מוסווים (CNAME)", cnameOn,
                    "חוסם עוקב שמתחבא מאחורי שם של האתר עצמו", false, onCnameChange, composer, 390, 8);
            composer.Q(-1427944798);
            Object safeSearchSlot = composer.G();
            if (safeSearchSlot == empty) {
                safeSearchSlot = Q.d_2.H(prefs.prefs.getBoolean("safe_search", false), policy);
                composer.a0(safeSearchSlot);
            }
            Q.c0_2 safeSearchState = (Q.c0_2) safeSearchSlot;
            Object youtubeSlot = D.n_2.f(composer, false, -1427942745);
            if (youtubeSlot == empty) {
                youtubeSlot = Q.d_2.H(prefs.prefs.getBoolean("youtube_restrict", false), policy);
                composer.a0(youtubeSlot);
            }
            Q.c0_2 youtubeState = (Q.c0_2) youtubeSlot;
            composer.p(false);
            boolean safeSearchOn = (Boolean) safeSearchState.getValue();
            composer.Q(-1427939112);
            boolean safeSearchChanged = composer.h(prefs) | composer.h(service);
            Object onSafeSearchSlot = composer.G();
            if (safeSearchChanged || onSafeSearchSlot == empty) {
                // Kind 3 here and kind 4 below take the same prefs and service and differ only in
                // the state they receive.
                onSafeSearchSlot = new ToggleStateListener(prefs, service, safeSearchState, 3);
                composer.a0(onSafeSearchSlot);
            }
            D1.c_2 onSafeSearchChange = (D1.c_2) onSafeSearchSlot;
            composer.p(false);
            // Unlike the two switches above, these two pass no description text.
            ShieldComponents.LabeledSwitch("חיפוש בטוח (Google, Bing, DuckDuckGo)", safeSearchOn, null, false,
                    onSafeSearchChange, composer, 6, 12);
            boolean youtubeOn = (Boolean) youtubeState.getValue();
            composer.Q(-1427935653);
            boolean youtubeChanged = composer.h(prefs) | composer.h(service);
            Object onYoutubeSlot = composer.G();
            if (youtubeChanged || onYoutubeSlot == empty) {
                onYoutubeSlot = new ToggleStateListener(prefs, service, youtubeState, 4);
                composer.a0(onYoutubeSlot);
            }
            D1.c_2 onYoutubeChange = (D1.c_2) onYoutubeSlot;
            composer.p(false);
            ShieldComponents.LabeledSwitch("מצב מוגבל ביוטיוב", youtubeOn, null, false, onYoutubeChange, composer, 6, 12);
            composer.Q(-1427932212);
            S1.d_2 resolver = this.resolver;
            boolean resolverChanged = composer.h(resolver);
            Object onTestSlot = composer.G();
            R0_2 resultText;
            // The test callback is reused unless resolver changed. resultText points at
            // probeResult in both branches.
            if (!resolverChanged && onTestSlot != empty) {
                resultText = probeResult;
            } else {
                // PackageScanTask kind 4 captures the resolver and probeResult, and the note below
                // shows whatever string probeResult then holds.
                onTestSlot = new PackageScanTask(resolver, 4, resultText = probeResult);
                composer.a0(onTestSlot);
            }
            D1.a_2 onTest = (D1.a_2) onTestSlot;
            composer.p(false);
            // The test button is composed on every pass, whatever the result state holds.
            N.u0.e(onTest, null, false, null, null, null, null, null, null, AppKeys.variantTLambda, composer,
                    805306368);
            // An empty result hides the note.
            if (((String) resultText.getValue()).length() > 0) {
                ShieldComponents.Caption((String) resultText.getValue(), 0L, composer, 0, 2);
            }
        } else {
            // Nothing is drawn in this branch; only L() runs.
            composer.L();
        }
        return r1.m_2.a;
    }
}
