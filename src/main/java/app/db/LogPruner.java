/*
 * Database job chosen by mode: mode 0 deletes old rows from the log, event, sensor and stats
 * tables, and any other mode records a uid's first sighting in seen_uid. arg is the retention in
 * days for mode 0 and the uid otherwise.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class LogPruner implements D1.Function1 {

    public final int mode;
    public final int arg;

    public LogPruner(int daysToKeep, int mode) {
        this.mode = mode;
        this.arg = daysToKeep;
    }

    @Override
    public Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                SQLiteDatabase shieldDb = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(shieldDb, "it");
                // arg is multiplied by a long, so the product cannot overflow int; arg 7 gives a
                // cutoff 604800000 ms before now.
                long cutoff = System.currentTimeMillis() - arg * 86400000L;
                shieldDb.execSQL("DELETE FROM dns_log WHERE t < ?", new Object[]{Long.valueOf(cutoff)});
                shieldDb.execSQL("DELETE FROM conn_log WHERE t < ?", new Object[]{Long.valueOf(cutoff)});
                // events and sensor_log keep a fixed 30 days (2592000000 ms) whatever arg is.
                shieldDb.execSQL("DELETE FROM events WHERE t < ?", new Object[]{Long.valueOf(System.currentTimeMillis() - 2592000000L)});
                shieldDb.execSQL("DELETE FROM sensor_log WHERE t < ?", new Object[]{Long.valueOf(System.currentTimeMillis() - 2592000000L)});
                String string = LocalDate.now().minusDays(90L).toString();
                // LocalDate.toString gives yyyy-MM-dd, so this string comparison follows date
                // order only if stats.day holds that same form; rows older than 90 days are
                // dropped.
                shieldDb.execSQL("DELETE FROM stats WHERE day < ?", new Object[]{string});
                return Unit.INSTANCE;
            }
            default: {
                SQLiteDatabase shieldDb = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(shieldDb, "it");
                // seen_uid.uid is the primary key, so OR IGNORE keeps the first recorded first_t
                // and a repeat changes nothing.
                shieldDb.execSQL("INSERT OR IGNORE INTO seen_uid(uid,first_t) VALUES(?,?)", new Object[]{Integer.valueOf(arg), Long.valueOf(System.currentTimeMillis())});
                return Unit.INSTANCE;
            }
        }
    }
}
