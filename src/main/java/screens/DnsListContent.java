/*
 * Fills a lazy list scope with either the DNS rows or the blocked rows, chosen by the tab state.
 * Both branches share selectedRowState and rowDetailState with their item content, but only the
 * DNS branch also receives connectionState.
 */
package screens;

import java.util.List;

public final class DnsListContent implements D1.c_2 {
    public final Q.c0_2 tabState;
    public final Q.c0_2 dnsRowsState;
    public final Q.c0_2 connectionState;
    public final Q.c0_2 selectedRowState;
    public final Q.c0_2 rowDetailState;
    public final Q.c0_2 blockedRowsState;

    public DnsListContent(Q.c0_2 mutableState, Q.c0_2 mutableState2, Q.c0_2 mutableState3, Q.c0_2 mutableState4, Q.c0_2 mutableState5, Q.c0_2 mutableState6) {
        this.tabState = mutableState;
        this.dnsRowsState = mutableState2;
        this.connectionState = mutableState3;
        this.selectedRowState = mutableState4;
        this.rowDetailState = mutableState5;
        this.blockedRowsState = mutableState6;
    }

    @Override
    public final Object j(Object obj) {
        C.i_2 lazyListScope = (C.i_2) obj;
        E1.j_2.e(lazyListScope, "$this$LazyColumn");
        List list = s1.r_2.d;
        // DNS rows are shown only when E1.j_2.a matches the tab value with "dns"; any other tab
        // value selects the blocked rows.
        if (E1.j_2.a((String) this.tabState.getValue(), "dns")) {
            List list2 = (List) this.dnsRowsState.getValue();
            if (list2 != null) {
                list = list2;
            }
            ListItemGetter listItemGetter = new ListItemGetter(1, list);
            ConnectionItemContent connectionItemContent = new ConnectionItemContent(list, this.connectionState, this.selectedRowState, this.rowDetailState);
            // The same list goes to the getter, the item content and the count, so indices line
            // up. The count is read once here, and a null state value falls back to s1.r_2.d.
            lazyListScope.b(list.size(), null, listItemGetter, new Y.a_2(-632812321, connectionItemContent, true));
        } else {
            List list3 = (List) this.blockedRowsState.getValue();
            if (list3 != null) {
                list = list3;
            }
            ListItemGetter listItemGetter2 = new ListItemGetter(2, list);
            BlockedItemContent blockedItemContent = new BlockedItemContent(list, this.selectedRowState, this.rowDetailState);
            lazyListScope.b(list.size(), null, listItemGetter2, new Y.a_2(-632812321, blockedItemContent, true));
        }
        return r1.m_2.a;
    }
}
