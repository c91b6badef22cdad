/*
 * Deferred write of one connection record into conn_log, performed by calling invoke with an open
 * SQLiteDatabase.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConnLogInsert implements D1.Function1 {

    public final int uid;
    public final int proto;
    public final int port;
    public final String ip;
    public final String host;
    public final boolean blocked;

    public ConnLogInsert(int uid, int proto, int port, String ip, String host, boolean blocked) {
        this.uid = uid;
        this.proto = proto;
        this.ip = ip;
        this.port = port;
        this.host = host;
        this.blocked = blocked;
    }

    @Override
    public Object invoke(Object obj) {
        SQLiteDatabase shieldDb = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(shieldDb, "it");
        // t is read from the clock when invoke runs, not when the object is built, so any delay
        // between building and invoking shows up in t; blocked is stored as 1 or 0, and ip is
        // bound before port to match the column list.
        shieldDb.execSQL("INSERT INTO conn_log(t,uid,proto,ip,port,host,blocked) VALUES(?,?,?,?,?,?,?)", new Object[]{Long.valueOf(System.currentTimeMillis()), Integer.valueOf(uid), Integer.valueOf(proto), ip, Integer.valueOf(port), host, Integer.valueOf(blocked ? 1 : 0)});
        return Unit.INSTANCE;
    }
}
