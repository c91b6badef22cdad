/*
 * Composable body for the tracker section of one AppReport. The section shows one of four states.
 * While loading holds true, it shows a caption. When the report's trackers list is null, it shows
 * a scan button. When that list is empty, it shows a caption in the secondary colour. Otherwise it
 * shows one row per tracker id, with each id looked up in the TrackerDatabase held by the items
 * state. The scan button's action is a UiActionTask cached in the composer. It receives the same
 * loading and selected states, so it can drive the loading branch.
 */
package screens;

import N.U0;

import ai.jalvalix.shield.ui.MainActivity;

import java.util.Collection;
import java.util.List;

import app.permissions.AppReport;
import app.permissions.TrackerDatabase;
import app.permissions.TrackerEntry;

public final class ListContent implements D1.e_2 {
    public final AppReport state;
    public final S1.d_2 viewModel;
    public final MainActivity activity;
    public final String route;
    public final Q.c0_2 loading;
    public final Q.g0_2 selected;
    public final Q.c0_2 items;

    public ListContent(AppReport state, S1.d_2 viewModel, MainActivity activity, String route, Q.c0_2 loading,
            Q.g0_2 selected, Q.c0_2 items) {
        this.state = state;
        this.viewModel = viewModel;
        this.activity = activity;
        this.route = route;
        this.loading = loading;
        this.selected = selected;
        this.items = items;
    }

    @Override
    public final Object f(Object first, Object second) {
        Q.p_2 composer = (Q.p_2) first;
        // The body is skipped through composer.L() only when the low two bits of the mask equal 2
        // and composer.x() is true. For example, a mask of 6 gives 6 & 3 = 2.
        if ((((Number) second).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            AppReport state = this.state;
            // Loading takes priority over the report: while it holds true, only the caption is
            // drawn, whatever trackers contains.
            if ((Boolean) loading.getValue()) {
                composer.Q(-622569904);
                ShieldComponents.Caption("\u05e1\u05d5\u05e8\u05e7 \u05d0\u05ea \u05e7\u05d5\u05d3 \u05d4\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d4...",
                        0L, composer, 6, 2);
                composer.p(false);
            } else {
                List trackerIds = state.trackers;
                // A null list and an empty list lead to different output: null gives the scan
                // button and empty gives a caption. The two must stay distinct.
                if (trackerIds == null) {
                    composer.Q(-622567503);
                    composer.Q(-622567063);
                    S1.d_2 viewModel = this.viewModel;
                    // The non-short-circuit | runs all three checks. The task is rebuilt when any
                    // check reports true or when nothing is cached yet (Q.l_2.a). Otherwise the
                    // cached UiActionTask is reused.
                    boolean x = composer.h(viewModel) | composer.h(activity);
                    String route = this.route;
                    boolean z = x | composer.f(route);
                    Object cached = composer.G();
                    if (z || cached == Q.l_2.a) {
                        // The new task is stored in the current slot, so the next pass finds it
                        // through composer.G().
                        composer.a0(cached = new UiActionTask(viewModel, loading, activity, route, selected));
                    }
                    D1.a_2 onScan = (D1.a_2) cached;
                    composer.p(false);
                    N.u0.b(onScan, null, false, null, N.j_2.a(ShieldComponents.accentColor, 0L, composer, 14), null,
                            null, null, null, ButtonSingletons.scanTrackersContent, composer, 805306368, 494);
                    composer.p(false);
                } else if (trackerIds.isEmpty()) {
                    composer.Q(-622557320);
                    ShieldComponents.Caption("\u05dc\u05d0 \u05e0\u05de\u05e6\u05d0\u05d5 \u05e2\u05d5\u05e7\u05d1\u05d9\u05dd \u05de\u05d5\u05db\u05e8\u05d9\u05dd \u05d1\u05e7\u05d5\u05d3.",
                            ShieldComponents.secondaryTextColor, composer, 54, 0);
                    composer.p(false);
                } else {
                    composer.Q(-2130434092);
                    // Each entry is treated as a tracker id. An element that is not a Number
                    // throws ClassCastException here.
                    for (Number number : (List<Number>) trackerIds) {
                        int intValue = number.intValue();
                        // The catalog is read again for every id. When the catalog is null or
                        // lacks the id, tracker is null and that id draws nothing.
                        TrackerDatabase catalog = (TrackerDatabase) items.getValue();
                        TrackerEntry tracker = catalog != null ? catalog.trackers.get(Integer.valueOf(intValue)) : null;
                        // This group is opened for every id and closed after the if, so group
                        // starts and ends stay paired whether or not the tracker is found.
                        composer.Q(-622553995);
                        if (tracker != null) {
                            c0.l_2 modifier = c0.l_2.a;
                            B.V_2 measurePolicy = B.T_2.a(B.j_2.a, c0.b_2.m, composer, 0);
                            int hash = composer.P;
                            Q.n0_2 locals = composer.m();
                            c0.o_2 materialized = c0.a_2.d(composer, modifier);
                            x0.j_2.c.getClass();
                            x0.n_2 factory = x0.i_2.b;
                            composer.U();
                            if (composer.O) {
                                composer.l(factory);
                            } else {
                                composer.d0();
                            }
                            Q.d_2.O(x0.i_2.e, composer, measurePolicy);
                            Q.d_2.O(x0.i_2.d, composer, locals);
                            x0.h_2 setHash = x0.i_2.f;
                            if (composer.O || !E1.j_2.a(composer.G(), hash)) {
                                D.n_2.m(hash, composer, hash, setHash);
                            }
                            Q.d_2.O(x0.i_2.c, composer, materialized);
                            B.W_2 rowScope = B.W_2.a;
                            // The tracker name is drawn at font size 14, followed by a caption
                            // built from the tracker's categories.
                            long fontSize = G1.a_2.U(14);
                            c0.o_2 weighted = B.W_2.a(rowScope, modifier);
                            U0.b(tracker.name, weighted, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 3072, 0, 131060);
                            ShieldComponents.Caption(s1.j_2.l0((Collection) tracker.categories, null, null, null, null, 63),
                                    0L, composer, 0, 2);
                            // This closes the row node started above. Its true argument pairs with
                            // the node start, unlike the false calls that end groups.
                            composer.p(true);
                        }
                        composer.p(false);
                    }
                    composer.p(false);
                }
            }
        }
        return r1.m_2.a;
    }
}
