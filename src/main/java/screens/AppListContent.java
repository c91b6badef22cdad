/*
 * Draws the header item of an app list. It shows a switch bound to the show-system-apps state and
 * a loading caption while the loaded report list is still null. It adds a section card of risky
 * idle apps and a hint when some reports lack a tracker scan. The risky set is rebuilt from
 * reports on every call: an app qualifies when its lastUsed is positive but older than 30 days and
 * at least one granted permission has catalog weight 2 or more.
 */
package screens;

import app.permissions.AppReport;
import app.permissions.PermissionCatalog;
import app.permissions.PermissionEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppListContent implements D1.f_2 {
    public final List reports;
    public final Q.c0_2 showSystemApps;
    public final Q.c0_2 loadedReports;

    public AppListContent(List list, Q.c0_2 mutableState, Q.c0_2 mutableState2) {
        this.reports = list;
        this.showSystemApps = mutableState;
        this.loadedReports = mutableState2;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        C.c_2 itemScope = (C.c_2) obj;
        Q.p_2 composer2 = (Q.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        E1.j_2.e(itemScope, "$this$item");
        if ((intValue & 17) != 16 || !composer2.x()) {
            Q.c0_2 mutableState = this.showSystemApps;
            boolean boolValue = ((Boolean) mutableState.getValue()).booleanValue();
            composer2.Q(-1229140454);
            Object rememberedValue = composer2.G();
            // A new StateSetter is built only when the composer returns Q.l_2.a here. Otherwise
            // the earlier setter is reused.
            if (rememberedValue == Q.l_2.a) {
                rememberedValue = new StateSetter(mutableState, 2);
                composer2.a0(rememberedValue);
            }
            D1.c_2 onCheckedChange = (D1.c_2) rememberedValue;
            composer2.p(false);
            ShieldComponents.LabeledSwitch("להציג גם אפליקציות מערכת", boolValue, null, false, onCheckedChange, composer2, 24582, 12);
            composer2.Q(-1229138935);
            // Only null marks loading. An empty list shows no caption.
            if (((List) this.loadedReports.getValue()) == null) {
                ShieldComponents.Caption("טוען...", 0L, composer2, 6, 2);
            }
            composer2.p(false);
            ArrayList arrayList = new ArrayList();
            for (Object obj4 : this.reports) {
                AppReport appReport = (AppReport) obj4;
                // Unused for more than 30 days and still holding a permission of weight 2 or more
                long currentTimeMillis = System.currentTimeMillis() - 2592000000L;
                long lastUsed = appReport.lastUsed;
                boolean z = false;
                // A lastUsed of 0 or below is excluded, so apps with no recorded use never count
                // as idle. For example, an app last used 31 days ago passes, and one used 29 days
                // ago does not.
                if (1L <= lastUsed && lastUsed < currentTimeMillis) {
                    List list = appReport.granted;
                    if (!list.isEmpty()) {
                        for (Object permission : list) {
                            PermissionEntry entry = (PermissionEntry) ((Map) PermissionCatalog.dangerousPermissions).get((String) permission);
                            // Permissions missing from the catalog count as weight 0 and never
                            // qualify an app on their own.
                            if ((entry != null ? entry.weight : 0) >= 2) {
                                z = true;
                                break;
                            }
                        }
                    }
                }
                if (z) {
                    arrayList.add(obj4);
                }
            }
            composer2.Q(-1229130862);
            if (!arrayList.isEmpty()) {
                // The card appears only when at least one app qualifies, and DetailsContent
                // variant 2 receives just the filtered list.
                ShieldComponents.SectionCard("", null, Y.f_2.b(1201298731, new DetailsContent(2, arrayList), composer2), composer2, 390);
            }
            composer2.p(false);
            boolean z2 = false;
            if (!this.reports.isEmpty()) {
                for (Object report : this.reports) {
                    // A null trackers field, unlike an empty list, marks an unscanned app. One
                    // such report is enough to show the hint.
                    if (((AppReport) report).trackers == null) {
                        z2 = true;
                        break;
                    }
                }
            }
            if (z2) {
                ShieldComponents.Caption("עוד לא נסרקו עוקבים בכל האפליקציות: לשונית ״עוקבים״ > לסרוק.", 0L, composer2, 6, 2);
            }
        } else {
            composer2.L();
        }
        return r1.m_2.a;
    }
}
