/*
 * Supplies four small composable bodies selected by variant, each drawing from the single value
 * passed in. Variant 0 shows per-app traffic captions for a UidStat and 1 a weekly bar chart with
 * a blocked total for a list of DayStat. Variant 2 shows a notice and a short list of apps that
 * hold sensitive permissions while unused, and any other variant shows an UpstreamPreset's name.
 * Each branch first checks the low two bits of the flags and calls composer.L() instead of drawing
 * when they equal 2 and composer.x() is true. Each branch casts value directly, so the caller must
 * pair variant with the matching value type.
 */
package screens;

import N.U0;

import app.check.WatchdogUtils;
import app.db.DayStat;
import app.db.UidStat;
import app.dns.UpstreamPreset;
import app.sequence.SettingsActionFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DetailsContent implements D1.e_2 {
    public final int variant;
    public final Object value;

    public DetailsContent(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Q.p_2 composer = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    UidStat uidStat = (UidStat) this.value;
                    // The first caption joins dnsQ, dnsB, conn and connB through formatCount; the
                    // second gives down and up through formatByteSize.
                    ShieldComponents.Caption(ShieldComponents.formatCount(uidStat.dnsQ) + " בקשות DNS · "
                            + ShieldComponents.formatCount(uidStat.dnsB) + " נחסמו · "
                            + ShieldComponents.formatCount(uidStat.conn) + " חיבורים · "
                            + ShieldComponents.formatCount(uidStat.connB) + "", 0L, composer, 0, 2);
                    ShieldComponents.Caption("" + ShieldComponents.formatByteSize(uidStat.down) + " · העלאה "
                            + ShieldComponents.formatByteSize(uidStat.up), 0L, composer, 0, 2);
                }
                return r1.m_2.a;
            }
            case 1: {
                Q.p_2 composer2 = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    List list = (List) this.value;
                    Iterator iterator = list.iterator();
                    Long maxTotal;
                    // maxTotal becomes the largest dnsQueries in the list, or null for an empty
                    // list; e.g. days with 40, 120 and 75 queries give 120.
                    if (!iterator.hasNext()) {
                        maxTotal = null;
                    } else {
                        maxTotal = ((DayStat) iterator.next()).dnsQueries;
                        while (iterator.hasNext()) {
                            Long next = ((DayStat) iterator.next()).dnsQueries;
                            if (maxTotal.compareTo(next) < 0) {
                                maxTotal = next;
                            }
                        }
                    }
                    long j2 = 0L;
                    long jLongValue = maxTotal != null ? maxTotal : 0L;
                    // The scale is clamped to at least 1, so an empty list or a week with zero
                    // queries passes 1 rather than 0 to BarChartDraw.
                    long j = jLongValue >= 1 ? jLongValue : 1L;
                    c0.o_2 modifierD = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a,
                            110);
                    composer2.Q(182647516);
                    // BarChartDraw is rebuilt only when composer.h sees a different list or
                    // composer.e a different scale, or the stored value is Q.l_2.a.
                    boolean zH = composer2.h(list) | composer2.e(j);
                    Object obj4 = composer2.G();
                    if (zH || obj4 == Q.l_2.a) {
                        obj4 = new BarChartDraw(list, j);
                        composer2.a0(obj4);
                    }
                    D1.c_2 block2 = (D1.c_2) obj4;
                    composer2.p(false);
                    WatchdogUtils.drawPanel(modifierD, block2, composer2, 6);
                    // A separate pass sums dnsBlocked over every day for the caption; it starts at
                    // zero, so an empty list reports 0.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        j2 += ((DayStat) it.next()).dnsBlocked;
                    }
                    ShieldComponents.Caption("אדום: נחסם · אפור: כל הבקשות · סה״כ השבוע "
                            + ShieldComponents.formatCount(j2) + " חסימות", 0L, composer2, 0, 2);
                }
                return r1.m_2.a;
            }
            case 2: {
                Q.p_2 composer3 = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    ArrayList arrayList = (ArrayList) this.value;
                    U0.b(arrayList.size() + " אפליקציות לא נפתחו יותר מחודש ועדיין מחזיקות הרשאות רגישות", null,
                            ShieldComponents.infoColor, 0L, null, L0.k_2.h, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer3, 196992, 0, 131034);
                    // Only listT0, produced by s1.j_2.t0 with 6, is joined into the caption, while
                    // the headline count uses the full arrayList size.
                    List listT0 = s1.j_2.t0(6, arrayList);
                    composer3.Q(-1228021937);
                    Object obj5 = composer3.G();
                    // There is no key check here, so the SettingsActionFunction is built on the
                    // first pass and reused on every later one.
                    if (obj5 == Q.l_2.a) {
                        obj5 = new SettingsActionFunction(21);
                        composer3.a0(obj5);
                    }
                    D1.c_2 function1 = (D1.c_2) obj5;
                    composer3.p(false);
                    ShieldComponents.Caption(s1.j_2.l0(listT0, "", null, null, function1, 30), 0L, composer3, 0, 2);
                }
                return r1.m_2.a;
            }
            default: {
                Q.p_2 composer4 = (Q.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.x()) {
                    composer4.L();
                } else {
                    // Any variant other than 0–2 treats value as an UpstreamPreset and shows only
                    // its name.
                    U0.b(((UpstreamPreset) this.value).name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return r1.m_2.a;
            }
        }
    }
}
