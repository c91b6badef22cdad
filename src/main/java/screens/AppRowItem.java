/*
 * Renders one row of a per-app list for the given index. The AppEntry at that index is paired with
 * its AppRule, looked up by package name in settings, and with its UidStat, looked up by uid in
 * stats. The row shows the app label, a caption with today's counts, and two option rows for Wi-Fi
 * and cellular. The click and toggle handlers are cached in composer slots and rebuilt only when
 * their composer.h/composer.f checks return true or the slot holds Q.l_2.a. Both toggle handlers
 * receive the same toggleState.
 */
package screens;

import N.U0;

import ai.jalvalix.shield.ui.MainActivity;

import androidx.compose.foundation.layout.FillElement;

import app.monitor.AppEntry;

import app.db.AppRule;
import app.db.UidStat;

import java.util.List;
import java.util.Map;

public final class AppRowItem extends E1.k_2 implements D1.g_2 {
    /**
     * Indexed by d's index argument, and each element is cast to AppEntry, so an index outside the
     * list throws.
     */
    public final List items;
    public final MainActivity activity;
    /**
     * Keyed by package name; an app with no entry here gets a fresh default AppRule in d.
     */
    public final Map settings;
    /**
     * Keyed by the boxed uid; a missing key makes the caption show the no-connections text.
     */
    public final Map stats;
    /**
     * Handed unchanged to both ActionRunnable handlers, so the Wi-Fi and cellular rows share one
     * state object.
     */
    public final Q.g0_2 toggleState;

    public AppRowItem(List items, Map settings, Map stats, 
        MainActivity activity, Q.g0_2 toggleState) {
        super(4);
        this.items = items;
        this.settings = settings;
        this.stats = stats;
        this.activity = activity;
        this.toggleState = toggleState;
    }

    @Override
    public final Object d(Object scopeObject, Comparable indexObject, Object composerObject, Object changedObject) {
        C.c_2 itemScope = (C.c_2) scopeObject;
        int index = ((Number) indexObject).intValue();
        Q.p_2 composer = (Q.p_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        int dirty;
        // When bits 2 and 4 of changed are both clear, the scope bit is computed here: 4 if
        // composer.f(itemScope) is true, 2 otherwise; for example, changed = 0 with f false gives
        // dirty = 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same scheme for the index in bits 16 and 32: 32 when composer.d(index) is true, 16
        // otherwise.
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // 147 is 128+16+2+1, so the test equals 146 only when bits 2, 16 and 128 are set and bit 1
        // is clear; bit 128 can only come from changed.
        if ((dirty & 147) == 146 && composer.x()) {
            composer.L();
        } else {
            AppEntry entry = (AppEntry) this.items.get(index);
            composer.Q(2040112117);
            AppRule rule = (AppRule) this.settings.get(entry.packageName);
            // The default rule is not stored back into settings, so each composition builds a new
            // one for an unknown package.
            if (rule == null) {
                rule = new AppRule(entry.packageName, false, false, 510);
            }
            Integer uid = entry.uid;
            UidStat uidStat = (UidStat) this.stats.get(uid);
            c0.l_2 modifier = c0.l_2.a;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            composer.Q(2005475898);
            MainActivity mainActivity = this.activity;
            boolean zH = composer.h(mainActivity) | composer.f(entry);
            Object remembered = composer.G();
            Q.W_2 empty = Q.l_2.a;
            // Rebuilt when the activity or entry check is true or the slot holds the marker
            // Q.l_2.a; otherwise the cached handler is reused.
            if (zH || remembered == empty) {
                remembered = new ItemClickAction(mainActivity, entry, 2);
                composer.a0(remembered);
            }
            D1.a_2 onClick = (D1.a_2) remembered;
            composer.p(false);
            // onClick is used only in this modifier, which is built from fillWidth.
            c0.o_2 rowModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.c(fillWidth, false, null, onClick, 7), 0.0F, 8, 1);
            c0.f_2 verticalAlignment = c0.b_2.n;
            B.V_2 rowPolicy = B.T_2.a(B.j_2.a, verticalAlignment, composer, 48);
            int rowHash = composer.P;
            Q.n0_2 rowLocals = composer.m();
            c0.o_2 rowMaterialized = c0.a_2.d(composer, rowModifier);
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
            // The hash is written only when composer.O is set or the stored value differs from
            // rowHash; the column below repeats this sequence with columnHash.
            if (composer.O || !E1.j_2.a(composer.G(), Integer.valueOf(rowHash))) {
                D.n_2.m(rowHash, composer, rowHash, setHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            Q.d_2.O(setModifier, composer, rowMaterialized);
            c0.o_2 columnModifier = B.W_2.a(B.W_2.a, modifier);
            B.u_2 columnPolicy = B.s_2.a(B.j_2.c, composer, 0);
            int columnHash = composer.P;
            Q.n0_2 columnLocals = composer.m();
            c0.o_2 columnMaterialized = c0.a_2.d(composer, columnModifier);
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            Q.d_2.O(setMeasurePolicy, composer, columnPolicy);
            Q.d_2.O(setLocals, composer, columnLocals);
            if (composer.O || !E1.j_2.a(composer.G(), Integer.valueOf(columnHash))) {
                D.n_2.m(columnHash, composer, columnHash, setHash);
            }
            Q.d_2.O(setModifier, composer, columnMaterialized);
            U0.b(entry.label, null, 0L, G1.a_2.U(15), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822);
            // With no stats for the uid the caption says the app did not connect today; otherwise
            // it shows connections from conn, blocks as dnsB + connB, and traffic as up + down,
            // e.g. dnsB 3 and connB 2 give 5 blocks.
            ShieldComponents.Caption(uidStat == null ? "לא התחברה היום"
                    : "היום: " + ShieldComponents.formatCount(uidStat.conn)
                    + " חיבורים · " + ShieldComponents.formatCount(uidStat.dnsB + uidStat.connB)
                    + " חסימות · " + ShieldComponents.formatByteSize(uidStat.up + uidStat.down), 0L, composer, 0, 2);
            composer.p(true);
            // The Wi-Fi row receives the inverse of blockWifi, so it reads true when the rule does
            // not block Wi-Fi; z2 below does the same for blockMobile.
            boolean z = !rule.blockWifi;
            composer.Q(-1727456951);
            boolean zH2 = composer.h(mainActivity) | composer.f(rule);
            Object rememberedWifi = composer.G();
            Q.g0_2 rowState = this.toggleState;
            if (zH2 || rememberedWifi == empty) {
                // Mode 0 is used for the Wi-Fi handler and mode 1 for the cellular one; both
                // capture the same rule and rowState.
                rememberedWifi = new ActionRunnable(mainActivity, rule, rowState, 0);
                composer.a0(rememberedWifi);
            }
            D1.a_2 onWifi = (D1.a_2) rememberedWifi;
            composer.p(false);
            AppScreensKt.OptionRow("Wi-Fi", z, onWifi, composer, 6);
            boolean z2 = !rule.blockMobile;
            composer.Q(-1727452947);
            boolean zH3 = composer.h(mainActivity) | composer.f(rule);
            Object rememberedCellular = composer.G();
            if (zH3 || rememberedCellular == empty) {
                rememberedCellular = new ActionRunnable(mainActivity, rule, rowState, 1);
                composer.a0(rememberedCellular);
            }
            D1.a_2 onCellular = (D1.a_2) rememberedCellular;
            composer.p(false);
            AppScreensKt.OptionRow("סלולר", z2, onCellular, composer, 6);
            composer.p(true);
            N.u0.d(null, 0.0F, 0L, composer, 0);
            composer.p(false);
        }
        return r1.m_2.a;
    }
}
