/*
 * Deferred write of one sensor usage record into sensor_log, performed when invoke gets an open
 * SQLiteDatabase.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SensorLogInsert implements D1.Function1 {

    public final long time;
    public final long endTime;
    public final String kind;
    public final String pkg;
    public final boolean screenOff;

    public SensorLogInsert(long time, String kind, String pkg, long endTime, boolean screenOff) {
        super();
        this.time = time;
        this.kind = kind;
        this.pkg = pkg;
        this.endTime = endTime;
        this.screenOff = screenOff;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase shieldDb = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(shieldDb, "it");
        // Unlike the DNS and connection writers, t is the caller-supplied time rather than the
        // clock at invoke time; screenOff is stored as 1 or 0.
        shieldDb.execSQL("INSERT INTO sensor_log(t,kind,pkg,end_t,screen_off) VALUES(?,?,?,?,?)", new Object[]{Long.valueOf(this.time), this.kind, this.pkg, Long.valueOf(this.endTime), Integer.valueOf(this.screenOff ? 1 : 0)});
        return Unit.INSTANCE;
    }
}
