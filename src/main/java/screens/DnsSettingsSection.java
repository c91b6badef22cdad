/*
 * Three-argument Compose content lambda whose behaviour depends on kind. Kind 0 fills a Card: a
 * padded layout node with an optional accent-coloured title taken from payload, followed by the
 * composable held in state. Any other kind fills a lazy-list item. It shows one section card built
 * from the MainActivity payload, a second card of per-package access stats when the usage
 * permission is granted, and a caption when the list held in state is null or empty.
 */
package screens;

import N.U0;

import ai.jalvalix.shield.ui.MainActivity;

import app.permissions.AppOpsUsage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class DnsSettingsSection implements D1.f_2 {
    public final int kind;
    public final Object payload;
    public final Object state;

    public DnsSettingsSection(Object payload, int kind, Object state) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        r1.m_2 unit = r1.m_2.a;
        Object state = this.state;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    B.v_2 cardScope = (B.v_2) o;
                    Q.p_2 composer = (Q.p_2) o1;
                    int changed = ((Number) o2).intValue();
                    E1.j_2.e(cardScope, "$this$Card");
                    // When the changed bits masked by 0x11 equal 16 and composer.x() is true,
                    // nothing is recomposed and composer.L() skips the body.
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        c0.o_2 padded = androidx.compose.foundation.layout.b_2.g(c0.l_2.a, 14);
                        B.u_2 measurePolicy = B.s_2.a(new B.g_2(8), composer, 6);
                        int hash = composer.P;
                        Q.n0_2 locals = composer.m();
                        c0.o_2 modifier = c0.a_2.d(composer, padded);
                        x0.j_2.c.getClass();
                        x0.n_2 factory = x0.i_2.b;
                        // If composer.O is set, a new node is created from the factory; otherwise
                        // d0() reuses the existing one.
                        composer.U();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        Q.d_2.O(x0.i_2.e, composer, measurePolicy);
                        Q.d_2.O(x0.i_2.d, composer, locals);
                        x0.h_2 setHash = x0.i_2.f;
                        // The composite hash is written only while inserting or when the stored
                        // value differs from the current hash.
                        if (composer.O || !E1.j_2.a(composer.G(), hash)) {
                            D.n_2.m(hash, composer, hash, setHash);
                        }
                        Q.d_2.O(x0.i_2.c, composer, modifier);
                        // This group is closed by composer.p(false) below, so the conditional
                        // title must stay between the two calls to keep group starts and ends
                        // balanced.
                        composer.Q(-1766155176);
                        String title = (String) payload;
                        // An empty title such as "" emits no text, and only the inner content is
                        // drawn.
                        if (title.length() > 0) {
                            L0.k_2 weight = L0.k_2.i;
                            U0.b(title, null, ShieldComponents.accentColor, G1.a_2.U(17), null, weight, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                        }
                        composer.p(false);
                        Integer integer = 0;
                        ((Y.a_2) state).f(composer, integer);
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    C.c_2 itemScope = (C.c_2) o;
                    Q.p_2 composer = (Q.p_2) o1;
                    int changed = ((Number) o2).intValue();
                    E1.j_2.e(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        MainActivity entry;
                        ShieldComponents.SectionCard("", null,
                                Y.f_2.b(-2013362828, new ShieldScreenContent(entry = (MainActivity) payload, 5), composer),
                                composer, 390);
                        // The group opened here is closed by composer.p(false) whether or not the
                        // stats card is emitted.
                        composer.Q(-1229046156);
                        if (AppOpsUsage.hasPermission(entry)) {
                            Map allStats = AppOpsUsage.getPackageOps(entry);
                            // A null map from getPackageOps is replaced by s1.s_2.d, so the card
                            // lambda is not handed null.
                            Map stats = allStats == null ? s1.s_2.d : allStats;
                            ShieldComponents.SectionCard("גישה אחרונה לפי המערכת", null,
                                    Y.f_2.b(-2136142727, new SettingsScreenLambda(stats, 3, entry), composer), composer, 390);
                        }
                        composer.p(false);
                        Collection entries = (List) ((Q.c0_2) state).getValue();
                        // The list is only tested for emptiness here; a null value counts the same
                        // as an empty list.
                        if (entries == null || entries.isEmpty()) {
                            ShieldComponents.Caption("עוד אין רישומים.", 0L, composer, 6, 2);
                        }
                    }
                    return unit;
                }
        }
    }
}
