package screens;

import ai.jalvalix.shield.ui.MainActivity;

import java.util.List;
import java.util.Map;

/**
 * Lazy column content of the apps tab: one AppRowItem row for each app of the sorted list.
 */
public final class AppRowsContent implements D1.c_2 {
    public final List apps;
    public final Map rules;
    public final Map stats;
    public final MainActivity activity;
    public final Q.g0_2 reloadCounter;

    public AppRowsContent(List apps, Map rules, Map stats, MainActivity activity, Q.g0_2 reloadCounter) {
        this.apps = apps;
        this.rules = rules;
        this.stats = stats;
        this.activity = activity;
        this.reloadCounter = reloadCounter;
    }

    @Override
    public final Object j(Object obj) {
        C.i_2 scope = (C.i_2) obj;
        AppRowItem row = new AppRowItem(this.apps, this.rules, this.stats, this.activity, this.reloadCounter);
        scope.b(this.apps.size(), null, null, new Y.a_2(-1496434640, row, true));
        return r1.m_2.a;
    }
}
