/*
 * Adds one lazy list entry per element of entries. Each entry uses a B.d0_2 key built from
 * SettingsActionFunction(17), a ListItemGetter with variant 0, and an AppRowItem that receives
 * both lookup maps, the activity and the counter.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import app.sequence.SettingsActionFunction;

import java.util.List;
import java.util.Map;

public final class ServerListContent implements D1.c_2 {
    public final List entries;
    public final Map firstLookup;
    public final Map secondLookup;
    public final MainActivity activity;
    public final Q.g0_2 counter;

    public ServerListContent(List list, Map map, Map map2, MainActivity mainActivity, Q.g0_2 counter) {
        this.entries = list;
        this.firstLookup = map;
        this.secondLookup = map2;
        this.activity = mainActivity;
        this.counter = counter;
    }

    @Override
    public final Object j(Object obj) {
        C.i_2 lazyListScope = (C.i_2) obj;
        E1.j_2.e(lazyListScope, "$this$LazyColumn");
        // The count is taken from entries once here. The same list backs the key, getter and row
        // content, so positions agree.
        lazyListScope.b(this.entries.size(), new B.d0_2(new SettingsActionFunction(17), 20, this.entries), new ListItemGetter(0, this.entries), new Y.a_2(-632812321, new AppRowItem(this.entries, this.firstLookup, this.secondLookup, this.activity, this.counter), true));
        return r1.m_2.a;
    }
}
