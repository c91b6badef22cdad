/*
 * Composes the body of the trackers screen as three parts in order: a scan section card built from
 * the shared states, a card listing trackers grouped across all app reports, and a heading for the
 * list that follows. The grouping walks every AppReport in entries and maps each tracker id to the
 * labels of the apps that list it. That map, together with countState, is handed to the second
 * card's content. On the skip branch nothing is drawn and composer.L() runs instead.
 */
package screens;

import N.U0;

import ai.jalvalix.shield.ui.MainActivity;

import app.permissions.AppReport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the trackers screen: the scan section, a section of common trackers when any are found,
 * and the list heading.
 */
public final class TrackerListContent implements D1.f_2 {
    /**
     * This is a raw list that the loop below casts to List<AppReport>, so any other element type
     * fails with a ClassCastException during composition.
     */
    public final List entries;
    public final S1.d_2 scope;
    public final MainActivity activity;
    public final Q.c0_2 countState;
    public final Q.c0_2 filterState;
    public final Q.c0_2 selectionState;
    public final Q.g0_2 listState;

    public TrackerListContent(List entries, S1.d_2 scope, MainActivity activity, 
        Q.c0_2 countState, Q.c0_2 filterState, Q.c0_2 selectionState, Q.g0_2 listState) {
        this.entries = entries;
        this.scope = scope;
        this.activity = activity;
        this.countState = countState;
        this.filterState = filterState;
        this.selectionState = selectionState;
        this.listState = listState;
    }

    @Override
    public final Object e(Object scopeObject, Object composerObject, Object changedObject) {
        Q.p_2 composer2 = (Q.p_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The body runs unless changed has bit 16 set, bit 1 clear and composer.x() true. For
        // example, changed = 16 with x() true falls to L(), while changed = 17 or 0 always draws.
        if ((changed & 17) != 16 || !composer2.x()) {
            // `countState`, `filterState` and `selectionState` fill `holder`, `repo` and `service`
            // of a kind-0 MainScreenContent. The first two must hold the signatures and the scan
            // progress.
            ShieldComponents.SectionCard("", null, Y.f_2.b(-503341003, new MainScreenContent(this.scope, this.activity, this.countState, this.filterState, this.selectionState, this.listState), composer2), composer2, 390);
            // Groups app names by the trackers found in them.
            HashMap map = new HashMap();
            for (AppReport appReport : (List<AppReport>) this.entries) {
                List trackerIds = appReport.trackers;
                // A null tracker list is swapped for s1.r_2.d, so the inner loop never iterates
                // null.
                if (trackerIds == null) {
                    trackerIds = s1.r_2.d;
                }
                for (Number number : (List<Number>) trackerIds) {
                    // Keys are boxed Integers, so lookups match by value. An id listed twice for
                    // one app adds that app's name twice.
                    Integer trackerId = number.intValue();
                    // For example, report A with [5, 7] and report B with [5] give 5 mapped to [A,
                    // B] and 7 mapped to [A], with labels kept in the order of entries.
                    Object arrayList = map.get(trackerId);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        map.put(trackerId, arrayList);
                    }
                    ((Collection) arrayList).add(appReport.label);
                }
            }
            composer2.Q(-1228958503);
            // The common-trackers section is left out when no report lists a tracker.
            if (!map.isEmpty()) {
                ShieldComponents.SectionCard("העוקבים הנפוצים אצלך", null, Y.f_2.b(-626120902, new SettingsScreenLambda(map, 4, this.countState), composer2), composer2, 390);
            }
            composer2.p(false);
            // The heading is drawn whether or not the common-trackers card appeared.
            U0.b("אפליקציות לפי מספר עוקבים", androidx.compose.foundation.layout.b_2.j(c0.l_2.a, 0.0F, 8, 0.0F, 13), ShieldComponents.accentColor, 0L, null, L0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 197046, 0, 131032);
        } else {
            composer2.L();
        }
        return r1.m_2.a;
    }
}
