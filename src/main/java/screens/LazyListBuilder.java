/*
 * Builds the rows of a lazy column for the tab index read from tabIndex. Each branch first adds
 * one header item through C.i_2.a, then adds a run of rows through scope.b, passing the row count,
 * an optional key getter, a content-type getter and the row composable. Tab 0 lists the
 * pinnedState list with keys, and tab 1 lists the diagState list. Tab 2 lists only the pinnedState
 * reports that have trackers, sorted and keyed. Any other tab lists the listState list without
 * keys. A branch whose state holds null falls back to s1.r_2.d.
 */
package screens;

import Q.R0_2;

import ai.jalvalix.shield.ui.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.permissions.AppReport;
import app.sequence.SettingsActionFunction;

public final class LazyListBuilder implements D1.c_2 {
    public final Q.g0_2 tabIndex;
    public final Q.c0_2 pinnedState;
    public final Q.c0_2 itemsState;
    public final MainActivity activity;
    public final Q.c0_2 diagState;
    public final S1.d_2 viewModel;
    public final Q.c0_2 filterState;
    public final Q.c0_2 sortState;
    public final Q.g0_2 selectedState;
    public final Q.c0_2 listState;

    public LazyListBuilder(Q.g0_2 tabIndex, Q.c0_2 pinnedState, Q.c0_2 itemsState, MainActivity activity,
            Q.c0_2 diagState, S1.d_2 viewModel, Q.c0_2 filterState, Q.c0_2 sortState, Q.g0_2 selectedState,
            Q.c0_2 listState) {
        this.tabIndex = tabIndex;
        this.pinnedState = pinnedState;
        this.itemsState = itemsState;
        this.activity = activity;
        this.diagState = diagState;
        this.viewModel = viewModel;
        this.filterState = filterState;
        this.sortState = sortState;
        this.selectedState = selectedState;
        this.listState = listState;
    }

    @Override
    public final Object j(Object obj) {
        C.i_2 scope = (C.i_2) obj;
        E1.j_2.e(scope, "$this$LazyColumn");
        int tab = tabIndex.g();
        // This is the fallback for every branch; it is replaced only when the branch's state holds
        // a non-null List.
        List items = s1.r_2.d;
        Q.c0_2 itemsState = this.itemsState;
        Q.c0_2 pinnedState = this.pinnedState;
        MainActivity activity = this.activity;
        if (tab != 0) {
            if (tab != 1) {
                if (tab != 2) {
                    Q.c0_2 listState = this.listState;
                    // The header reads the same listState that supplies the rows below it.
                    ListStateContent header = new ListStateContent(listState, 0);
                    C.i_2.a(scope, new Y.a_2(634952652, header, true));
                    List value = (List) listState.getValue();
                    if (value != null) {
                        items = value;
                    }
                    int size = items.size();
                    ListItemGetter contentType = new ListItemGetter(4, items);
                    EntryRowLambda content = new EntryRowLambda(0, items);
                    // No key getter is passed, so these rows are identified by position. The size
                    // is read once, so the row count is that of the list at this build.
                    scope.b(size, null, contentType, new Y.a_2(-632812321, content, true));
                } else {
                    List value = (List) pinnedState.getValue();
                    if (value != null) {
                        items = value;
                    }
                    S1.d_2 viewModel = this.viewModel;
                    Q.c0_2 sortState = this.sortState;
                    Q.g0_2 selectedState = this.selectedState;
                    Q.c0_2 filterState = this.filterState;
                    // The header receives the whole pinned list, while the rows below show only
                    // the reports that have trackers.
                    TrackerListContent header = new TrackerListContent(items, viewModel, activity, filterState, sortState,
                            itemsState, selectedState);
                    C.i_2.a(scope, new Y.a_2(863065645, header, true));
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        Collection trackerIds = ((AppReport) item).trackers;
                        // A report is dropped when its trackers list is null or empty. For
                        // example, three reports with trackers null, [] and [5] leave one row.
                        if (trackerIds != null && !trackerIds.isEmpty()) {
                            list.add(item);
                        }
                    }
                    // The result is a new list ordered by SortComparator(3). The count, key
                    // getter, content-type getter and rows all read this sorted list, so their
                    // indices line up.
                    List sorted = s1.j_2.s0(list, new SortComparator(3));
                    SettingsActionFunction keyFunction = new SettingsActionFunction(20);
                    int size = sorted.size();
                    // The key getter is built over the sorted list, so rows keep their identity
                    // when the order changes.
                    B.d0_2 key = new B.d0_2(keyFunction, 21, sorted);
                    ListItemGetter contentType = new ListItemGetter(3, sorted);
                    ItemCardLambda content = new ItemCardLambda(sorted, activity, 0);
                    scope.b(size, key, contentType, new Y.a_2(-632812321, content, true));
                }
            } else {
                R0_2 diagState = this.diagState;
                // The header gets diagState as well, and the rows below are read from the same
                // state.
                DnsSettingsSection header = new DnsSettingsSection(activity, 1, diagState);
                C.i_2.a(scope, new Y.a_2(-646956180, header, true));
                List value = (List) diagState.getValue();
                if (value != null) {
                    items = value;
                }
                int size = items.size();
                ListItemGetter contentType = new ListItemGetter(6, items);
                EntryRowLambda content = new EntryRowLambda(1, items);
                scope.b(size, null, contentType, new Y.a_2(-632812321, content, true));
            }
        } else {
            // Tab 0 shows the same pinnedState list as tab 2, but unfiltered and in its stored
            // order.
            List value = (List) pinnedState.getValue();
            if (value != null) {
                items = value;
            }
            AppListContent header = new AppListContent(items, itemsState, pinnedState);
            C.i_2.a(scope, new Y.a_2(401889589, header, true));
            SettingsActionFunction keyFunction = new SettingsActionFunction(19);
            int size = items.size();
            B.d0_2 key = new B.d0_2(keyFunction, 22, items);
            ListItemGetter contentType = new ListItemGetter(5, items);
            ItemCardLambda content = new ItemCardLambda(items, activity, 1);
            scope.b(size, key, contentType, new Y.a_2(-632812321, content, true));
        }
        return r1.m_2.a;
    }
}
