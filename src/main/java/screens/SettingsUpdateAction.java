/*
 * Saves one integer setting when a() runs. It first passes the value to repository.h, then stores
 * it through prefs.prefs.edit() under a key chosen by actionType, and returns r1.m_2.a.
 */
package screens;

import app.db.ShieldDatabase;
import app.db.LogPruner;
import common.SettingsStore;

public final class SettingsUpdateAction implements D1.a_2 {
    public final int actionType;
    public final int value;
    public final SettingsStore prefs;
    public final Q.g0_2 repository;

    /**
     * actionType is the last parameter even though it is assigned first, so callers must pass it
     * after the repository.
     */
    public SettingsUpdateAction(int value, SettingsStore prefs, Q.g0_2 repository, int actionType) {
        this.actionType = actionType;
        this.value = value;
        this.prefs = prefs;
        this.repository = repository;
    }

    @Override
    public final Object a() {
        r1.m_2 unit = r1.m_2.a;
        SettingsStore prefs = this.prefs;
        int value = this.value;
        Q.g0_2 repository = this.repository;
        // 0 stores the list update interval, anything else the log retention period.
        switch (this.actionType) {
            case 0:
                repository.h(value);
                prefs.prefs.edit().putInt("list_update_hours", value).apply();
                return unit;
            // Any actionType other than 0 lands here, and only this path also queues a LogPruner
            // for the same value.
            default:
                repository.h(value);
                prefs.prefs.edit().putInt("retention_days", value).apply();
                ShieldDatabase.enqueueLog(new LogPruner(value, 0));
                return unit;
        }
    }
}
