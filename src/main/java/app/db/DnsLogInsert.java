/*
 * Deferred write of one DNS lookup record into dns_log, performed when invoke is called with an
 * open SQLiteDatabase.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DnsLogInsert implements D1.Function1 {

    public final int uid;
    public final int qtype;
    public final int action;
    public final int ms;
    public final String name;
    public final String reason;

    public DnsLogInsert(int uid, String name, int qtype, int action, String reason, int ms) {
        this.uid = uid;
        this.name = name;
        this.qtype = qtype;
        this.action = action;
        this.reason = reason;
        this.ms = ms;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase shieldDb = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(shieldDb, "it");
        // t comes from the clock at invoke time rather than at construction; the other six values
        // bind in constructor order, which is also the column order.
        shieldDb.execSQL("INSERT INTO dns_log(t,uid,name,qtype,action,reason,ms) VALUES(?,?,?,?,?,?,?)", new Object[]{Long.valueOf(System.currentTimeMillis()), Integer.valueOf(uid), name, Integer.valueOf(qtype), Integer.valueOf(action), reason, Integer.valueOf(ms)});
        return Unit.INSTANCE;
    }
}
