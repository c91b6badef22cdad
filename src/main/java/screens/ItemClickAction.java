/*
 * Click callback that opens an app by package name through the activity and returns the shared
 * r1.m_2.a value. Kinds 0 and 1 read the name from an AppReport, and any other kind reads it from
 * an AppEntry.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import app.permissions.AppReport;
import app.monitor.AppEntry;

public final class ItemClickAction implements D1.a_2 {
    public final int kind;
    public final MainActivity activity;
    public final Object item;

    public ItemClickAction(MainActivity activity, Object item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                String packageName = ((AppReport) item).packageName;
                activity.openApp(packageName);
                return r1.m_2.a;
            }
            case 1: {
                String packageName = ((AppReport) item).packageName;
                activity.openApp(packageName);
                return r1.m_2.a;
            }
            default: {
                // The cast depends on kind matching the item's type: any kind other than 0 or 1
                // given an AppReport throws ClassCastException.
                String packageName = ((AppEntry) item).packageName;
                activity.openApp(packageName);
                return r1.m_2.a;
            }
        }
    }
}
