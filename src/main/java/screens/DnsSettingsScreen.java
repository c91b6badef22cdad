/*
 * Draws one of two groups of settings rows, chosen by kind. Kind 0 shows switches for light mode,
 * local-network bypass and blocking of filtering bypass, then a column of three block-response
 * choices. Any other kind shows switches for new-app blocking, first-connection notices and
 * lockdown. Each row's starting value is read from the store's preferences into a holder handed to
 * composer2.a0. Each row's handler is a ToggleStateListener, PersistSettingListener or
 * BlockResponseAction that writes the holder and the store together, so the shown value and the
 * saved setting change at once.
 */
package screens;

import java.util.List;

public final class DnsSettingsScreen implements D1.e_2 {
    public final int kind;
    public final common.SettingsStore store;
    public final ai.jalvalix.shield.vpn.ShieldVpnService service;

    /**
     * kind picks the branch in f. service may be null; ToggleStateListener checks for that before
     * using it.
     */
    public DnsSettingsScreen(common.SettingsStore settingsStore, ai.jalvalix.shield.vpn.ShieldVpnService shieldVpnService, int kind) {
        this.kind = kind;
        this.store = settingsStore;
        this.service = shieldVpnService;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        r1.m_2 unit = r1.m_2.a;
        common.SettingsStore settingsStore = this.store;
        ai.jalvalix.shield.vpn.ShieldVpnService shieldVpnService = this.service;
        Q.W_2 empty = Q.l_2.a;
        switch (this.kind) {
            case 0:
                Q.p_2 composer2 = (Q.p_2) obj;
                // The body runs unless the low two bits of obj2 equal 2 and composer2.x() is true.
                // For example, flags 6 give 6 & 3 = 2 and defer to x(), while flags 7 give 3 and
                // always run the body. The skipped case only calls composer2.L().
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.x()) {
                    composer2.Q(-1428041791);
                    Object rememberedValue = composer2.G();
                    // A holder is built only when G() returns the marker Q.l_2.a. Only then is the
                    // preference read; otherwise the holder already there is reused.
                    if (rememberedValue == empty) {
                        rememberedValue = Q.d_2.H(settingsStore.isLightMode(), Q.W_2.i);
                        composer2.a0(rememberedValue);
                    }
                    Q.c0_2 mutableState = (Q.c0_2) rememberedValue;
                    Object rememberedValue2 = D.n_2.f(composer2, false, -1428039743);
                    if (rememberedValue2 == empty) {
                        // lan_bypass and block_dns_bypass default to true when missing, while the
                        // first switch takes its start value from isLightMode().
                        rememberedValue2 = Q.d_2.H(settingsStore.prefs.getBoolean("lan_bypass", true), Q.W_2.i);
                        composer2.a0(rememberedValue2);
                    }
                    Q.c0_2 mutableState2 = (Q.c0_2) rememberedValue2;
                    Object rememberedValue3 = D.n_2.f(composer2, false, -1428037594);
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = Q.d_2.H(settingsStore.prefs.getBoolean("block_dns_bypass", true), Q.W_2.i);
                        composer2.a0(rememberedValue3);
                    }
                    Q.c0_2 mutableState3 = (Q.c0_2) rememberedValue3;
                    composer2.p(false);
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    composer2.Q(-1428032555);
                    // The single | makes both h calls run every time. The handler is rebuilt when
                    // either reports a change or the slot still holds the marker.
                    boolean changed = composer2.h(settingsStore) | composer2.h(shieldVpnService);
                    Object rememberedValue4 = composer2.G();
                    if (changed || rememberedValue4 == empty) {
                        // ToggleStateListener kind 0 writes light_mode; kinds 1 and 2 below write
                        // lan_bypass and block_dns_bypass. All three queue a VpnTask when a
                        // service is present.
                        rememberedValue4 = new ToggleStateListener(settingsStore, shieldVpnService, mutableState, 0);
                        composer2.a0(rememberedValue4);
                    }
                    D1.c_2 function1 = (D1.c_2) rememberedValue4;
                    composer2.p(false);
                    screens.ShieldComponents.LabeledSwitch("מצב קל (DNS בלבד)", booleanValue, "הכי חסכוני בסוללה. בלי חומת אש לאפליקציות ובלי יומן חיבורים", false, function1, composer2, 390, 8);
                    boolean booleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
                    composer2.Q(-1428026285);
                    boolean changed2 = composer2.h(settingsStore) | composer2.h(shieldVpnService);
                    Object rememberedValue5 = composer2.G();
                    if (changed2 || rememberedValue5 == empty) {
                        rememberedValue5 = new ToggleStateListener(settingsStore, shieldVpnService, mutableState2, 1);
                        composer2.a0(rememberedValue5);
                    }
                    D1.c_2 function12 = (D1.c_2) rememberedValue5;
                    composer2.p(false);
                    screens.ShieldComponents.LabeledSwitch("רשת מקומית עוקפת את המנהרה", booleanValue2, "מדפסות, שידור לטלוויזיה ורמקולים עובדים כרגיל", false, function12, composer2, 390, 8);
                    boolean booleanValue3 = ((Boolean) mutableState3.getValue()).booleanValue();
                    composer2.Q(-1428019333);
                    boolean changed3 = composer2.h(settingsStore) | composer2.h(shieldVpnService);
                    Object rememberedValue6 = composer2.G();
                    if (changed3 || rememberedValue6 == empty) {
                        rememberedValue6 = new ToggleStateListener(settingsStore, shieldVpnService, mutableState3, 2);
                        composer2.a0(rememberedValue6);
                    }
                    D1.c_2 function13 = (D1.c_2) rememberedValue6;
                    composer2.p(false);
                    screens.ShieldComponents.LabeledSwitch("לחסום עקיפה של הסינון", booleanValue3, "אפליקציות שמנסות DNS מוצפן משלהן (פורט 853) נחסמות ונופלות חזרה לסינון", false, function13, composer2, 390, 8);
                    composer2.Q(-1428015451);
                    Object rememberedValue7 = composer2.G();
                    if (rememberedValue7 == empty) {
                        // A missing block_response reads as the string "null", which matches the
                        // first option below. The null check keeps a Java null out of the holder.
                        String string = settingsStore.prefs.getString("block_response", "null");
                        if (string == null) {
                            string = "null";
                        }
                        rememberedValue7 = Q.d_2.H(string, Q.W_2.i);
                        composer2.a0(rememberedValue7);
                    }
                    Q.c0_2 mutableState4 = (Q.c0_2) rememberedValue7;
                    composer2.p(false);
                    N.U0.b("תשובה לדומיין חסום", null, 0L, G1.a_2.U(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131062);
                    B.g_2 spacing = new B.g_2(6);
                    c0.l_2 modifierCompanion = c0.l_2.a;
                    // Emit a column node holding the block-response options
                    B.V_2 measurePolicy = B.T_2.a(spacing, c0.b_2.m, composer2, 6);
                    // composer2.P is read before the node begins and is compared below to decide
                    // whether the key hash setter runs.
                    int i = composer2.P;
                    Q.n0_2 localMap = composer2.m();
                    c0.o_2 modifier = c0.a_2.d(composer2, modifierCompanion);
                    x0.j_2.c.getClass();
                    x0.n_2 layoutUpdater = x0.i_2.b;
                    composer2.U();
                    // composer2.O picks between l(layoutUpdater) and d0(). The setters after it
                    // then apply the measure policy, the local map and the modifier in that order.
                    if (composer2.O) {
                        composer2.l(layoutUpdater);
                    } else {
                        composer2.d0();
                    }
                    Q.d_2.O(x0.i_2.e, composer2, measurePolicy);
                    Q.d_2.O(x0.i_2.d, composer2, localMap);
                    x0.h_2 keyHashSetter = x0.i_2.f;
                    // The key hash is written when composer2.O is true or the slot does not hold
                    // Integer i. For example, i = 42 with a stored 42 and O false skips it.
                    if (composer2.O || !E1.j_2.a(composer2.G(), Integer.valueOf(i))) {
                        D.n_2.m(i, composer2, i, keyHashSetter);
                    }
                    Q.d_2.O(x0.i_2.c, composer2, modifier);
                    composer2.Q(-283028602);
                    // Each pair is (stored value, shown label). Only the first element is saved
                    // under block_response; the second is text only. A new option needs a new pair
                    // here.
                    for (r1.f_2 second : (List<r1.f_2>) s1.k_2.X(new r1.f_2[]{new r1.f_2("null", "כתובת ריקה (מומלץ)"), new r1.f_2("nxdomain", "לא קיים"), new r1.f_2("refused", "סירוב")})) {
                        String str = (String) second.d;
                        String str2 = (String) second.e;
                        // A row counts as selected when the holder's string equals its value; with
                        // the default "null" the first row is selected.
                        boolean areEqual = E1.j_2.a((String) mutableState4.getValue(), str);
                        composer2.Q(-283023301);
                        // Keyed on both str and the store, so a row's action is rebuilt if either
                        // changes. BlockResponseAction kind 0 then sets the holder and saves the
                        // value.
                        boolean changed4 = composer2.f(str) | composer2.h(settingsStore);
                        Object rememberedValue8 = composer2.G();
                        if (changed4 || rememberedValue8 == empty) {
                            rememberedValue8 = new BlockResponseAction(str, settingsStore, mutableState4);
                            composer2.a0(rememberedValue8);
                        }
                        D1.a_2 function0 = (D1.a_2) rememberedValue8;
                        composer2.p(false);
                        // The row label is TitleText(str2, 4) passed through Y.f_2.b with a fixed
                        // key.
                        N.C_2.a(areEqual, function0, Y.f_2.b(1394785918, new TitleText(str2, 4), composer2), null, false, null, null, null, null, null, null, null, composer2, 384, 0, 4088);
                    }
                    // This p(false) matches the Q(-283028602) before the loop, and p(true) follows
                    // the node begun at U(). Keep both when editing the loop.
                    composer2.p(false);
                    composer2.p(true);
                } else {
                    composer2.L();
                }
                return unit;
            default:
                Q.p_2 composer3 = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.x()) {
                    composer3.Q(-1427823578);
                    Object rememberedValue9 = composer3.G();
                    if (rememberedValue9 == empty) {
                        // new_apps_blocked and lockdown default to false when missing,
                        // notify_first_online to true.
                        rememberedValue9 = Q.d_2.H(Boolean.valueOf(settingsStore.prefs.getBoolean("new_apps_blocked", false)), Q.W_2.i);
                        composer3.a0(rememberedValue9);
                    }
                    // The variable is declared as Q.R0_2 but holds a Q.c0_2.
                    // PersistSettingListener takes its state as Object, so it accepts this.
                    Q.R0_2 mutableState5 = (Q.c0_2) rememberedValue9;
                    Object rememberedValue10 = D.n_2.f(composer3, false, -1427821399);
                    if (rememberedValue10 == empty) {
                        rememberedValue10 = Q.d_2.H(Boolean.valueOf(settingsStore.prefs.getBoolean("notify_first_online", true)), Q.W_2.i);
                        composer3.a0(rememberedValue10);
                    }
                    Q.R0_2 mutableState6 = (Q.c0_2) rememberedValue10;
                    Object rememberedValue11 = D.n_2.f(composer3, false, -1427819072);
                    if (rememberedValue11 == empty) {
                        rememberedValue11 = Q.d_2.H(Boolean.valueOf(settingsStore.prefs.getBoolean("lockdown", false)), Q.W_2.i);
                        composer3.a0(rememberedValue11);
                    }
                    Q.c0_2 mutableState7 = (Q.c0_2) rememberedValue11;
                    composer3.p(false);
                    boolean booleanValue4 = ((Boolean) mutableState5.getValue()).booleanValue();
                    composer3.Q(-1427814309);
                    boolean changed5 = composer3.h(settingsStore);
                    Object rememberedValue12 = composer3.G();
                    if (changed5 || rememberedValue12 == empty) {
                        // PersistSettingListener kind 3 writes new_apps_blocked and kind 4 writes
                        // notify_first_online. These only touch the store, so only
                        // h(settingsStore) is checked.
                        rememberedValue12 = new PersistSettingListener(settingsStore, 3, mutableState5);
                        composer3.a0(rememberedValue12);
                    }
                    D1.c_2 function14 = (D1.c_2) rememberedValue12;
                    composer3.p(false);
                    screens.ShieldComponents.LabeledSwitch("אפליקציה חדשה מתחילה חסומה", booleanValue4, "כל אפליקציה שתותקן תקבל אינטרנט רק אחרי שתאשר בהתראה", false, function14, composer3, 390, 8);
                    boolean booleanValue5 = ((Boolean) mutableState6.getValue()).booleanValue();
                    composer3.Q(-1427811170);
                    boolean changed6 = composer3.h(settingsStore);
                    Object rememberedValue13 = composer3.G();
                    if (changed6 || rememberedValue13 == empty) {
                        rememberedValue13 = new PersistSettingListener(settingsStore, 4, mutableState6);
                        composer3.a0(rememberedValue13);
                    }
                    D1.c_2 function15 = (D1.c_2) rememberedValue13;
                    composer3.p(false);
                    // This switch has no summary, so it passes null with flags 6 and 12 instead of
                    // the 390 and 8 used by the rows with a summary.
                    screens.ShieldComponents.LabeledSwitch("התראה כשאפליקציה מתחברת בפעם הראשונה", booleanValue5, null, false, function15, composer3, 6, 12);
                    boolean booleanValue6 = ((Boolean) mutableState7.getValue()).booleanValue();
                    composer3.Q(-1427807026);
                    boolean changed7 = composer3.h(settingsStore) | composer3.h(shieldVpnService);
                    Object rememberedValue14 = composer3.G();
                    if (changed7 || rememberedValue14 == empty) {
                        // ToggleStateListener's default branch, reached with kind 5, writes
                        // lockdown and calls triggerUpdate on the service. It is keyed on the
                        // service as well because it uses it.
                        rememberedValue14 = new ToggleStateListener(settingsStore, shieldVpnService, mutableState7, 5);
                        composer3.a0(rememberedValue14);
                    }
                    D1.c_2 function16 = (D1.c_2) rememberedValue14;
                    composer3.p(false);
                    screens.ShieldComponents.LabeledSwitch("מצב נעילה", booleanValue6, "רק אפליקציות שסימנת ״מותרת בנעילה״ מקבלות אינטרנט", false, function16, composer3, 390, 8);
                } else {
                    composer3.L();
                }
                return unit;
        }
    }
}
