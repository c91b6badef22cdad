/*
 * One-argument handler whose kind selects the job, and every branch returns r1.m_2.a. Kinds 0 to
 * 10 take a Boolean, put it into the state holder and save it under a fixed key through
 * SettingsStore.putBoolean. Any other kind takes a SQLiteDatabase and inserts an event row. Both
 * fields are typed Object because the two jobs hold different things: a store and a holder for the
 * switches, two Strings for the event row.
 */
package screens;

import android.database.sqlite.SQLiteDatabase;

public final class PersistSettingListener implements D1.c_2 {
    public final int kind;
    public final Object state;
    public final Object store;

    /**
     * Arguments come as store, kind, state, unlike ToggleStateListener, which takes kind last.
     */
    public PersistSettingListener(Object store, int kind, Object state) {
        this.kind = kind;
        this.store = store;
        this.state = state;
    }

    @Override
    public final Object j(Object obj) {
        common.SettingsStore settingsStore;
        switch (this.kind) {
            case 0:
                // The unboxing into booleanValue comes before setValue, so a null argument throws
                // NullPointerException and changes nothing. The same holds in every Boolean
                // branch.
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool;
                ((Q.c0_2) this.state).setValue(bool);
                common.SettingsStore settingsStore2 = (common.SettingsStore) this.store;
                // Key per kind: 0 fallback_network_dns, 1 cname_check, 2 list_wifi_only, 3
                // new_apps_blocked, 4 notify_first_online, 5 log_dns, 6 log_conn, 7 alert_new_app,
                // 8 alert_new_perm, 9 sensor_monitor, 10 sensor_screen_off_alert.
                settingsStore2.putBoolean("fallback_network_dns", booleanValue);
                return r1.m_2.a;
            case 1:
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue2 = bool2;
                ((Q.c0_2) this.state).setValue(bool2);
                common.SettingsStore settingsStore3 = (common.SettingsStore) this.store;
                settingsStore3.putBoolean("cname_check", booleanValue2);
                return r1.m_2.a;
            case 2:
                Boolean bool3 = (Boolean) obj;
                boolean booleanValue3 = bool3;
                ((Q.c0_2) this.state).setValue(bool3);
                common.SettingsStore settingsStore4 = (common.SettingsStore) this.store;
                settingsStore4.putBoolean("list_wifi_only", booleanValue3);
                return r1.m_2.a;
            case 3:
                Boolean bool4 = (Boolean) obj;
                boolean booleanValue4 = bool4;
                ((Q.c0_2) this.state).setValue(bool4);
                common.SettingsStore settingsStore5 = (common.SettingsStore) this.store;
                settingsStore5.putBoolean("new_apps_blocked", booleanValue4);
                return r1.m_2.a;
            case 4:
                Boolean bool5 = (Boolean) obj;
                boolean booleanValue5 = bool5;
                ((Q.c0_2) this.state).setValue(bool5);
                common.SettingsStore settingsStore6 = (common.SettingsStore) this.store;
                settingsStore6.putBoolean("notify_first_online", booleanValue5);
                return r1.m_2.a;
            case 5:
                Boolean bool6 = (Boolean) obj;
                boolean booleanValue6 = bool6;
                ((Q.c0_2) this.state).setValue(bool6);
                common.SettingsStore settingsStore7 = (common.SettingsStore) this.store;
                settingsStore7.putBoolean("log_dns", booleanValue6);
                return r1.m_2.a;
            case 6:
                Boolean bool7 = (Boolean) obj;
                boolean booleanValue7 = bool7;
                ((Q.c0_2) this.state).setValue(bool7);
                common.SettingsStore settingsStore8 = (common.SettingsStore) this.store;
                settingsStore8.putBoolean("log_conn", booleanValue7);
                return r1.m_2.a;
            case 7:
                Boolean bool8 = (Boolean) obj;
                boolean booleanValue8 = bool8;
                ((Q.c0_2) this.state).setValue(bool8);
                common.SettingsStore settingsStore9 = (common.SettingsStore) this.store;
                settingsStore9.putBoolean("alert_new_app", booleanValue8);
                return r1.m_2.a;
            case 8:
                Boolean bool9 = (Boolean) obj;
                boolean booleanValue9 = bool9;
                ((Q.c0_2) this.state).setValue(bool9);
                common.SettingsStore settingsStore10 = (common.SettingsStore) this.store;
                settingsStore10.putBoolean("alert_new_perm", booleanValue9);
                return r1.m_2.a;
            case 9:
                Boolean bool10 = (Boolean) obj;
                boolean booleanValue10 = bool10;
                ((Q.c0_2) this.state).setValue(bool10);
                // Kinds 9 and 10 reuse the settingsStore local declared at the top; the effect
                // matches the other branches.
                settingsStore = (common.SettingsStore) this.store;
                settingsStore.putBoolean("sensor_monitor", booleanValue10);
                return r1.m_2.a;
            case 10:
                Boolean bool11 = (Boolean) obj;
                boolean booleanValue11 = bool11;
                ((Q.c0_2) this.state).setValue(bool11);
                settingsStore = (common.SettingsStore) this.store;
                settingsStore.putBoolean("sensor_screen_off_alert", booleanValue11);
                return r1.m_2.a;
            default:
                // Here store holds the event kind and state the event message
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // Any kind below 0 or above 10 lands here. The casts need obj to be a
                // SQLiteDatabase and both fields to be Strings, or they throw ClassCastException.
                E1.j_2.e(sQLiteDatabase, "it");
                // Bind arguments fill t, kind and msg in that order, with t as current wall-clock
                // milliseconds. Passing the values as bind arguments keeps the message text out of
                // the SQL string.
                sQLiteDatabase.execSQL("INSERT INTO events(t,kind,msg) VALUES(?,?,?)", new Object[]{Long.valueOf(System.currentTimeMillis()), (String) this.store, (String) this.state});
                return r1.m_2.a;
        }
    }
}
