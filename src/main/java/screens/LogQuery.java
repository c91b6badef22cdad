/*
 * Builds and runs the filtered log queries behind the log screen. classId 0 serves the DNS log and
 * any other value serves the connection log. Each branch reads the shared filter, gate and search
 * states and turns them into a WHERE clause with bound arguments. It then maps cursor rows into
 * DnsRow or ConnRow objects, newest first and at most 400.
 */
package screens;

import android.database.Cursor;

import app.db.ConnRow;
import app.db.DnsRow;
import app.db.ShieldDatabase;
import Q.MutableIntState;
import Q.MutableState;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class LogQuery implements D1.Function0 {
    public final int classId;
    public final MutableState filterState;
    /**
     * Gate 1 means blocked only, 2 means allowed only, and any other value adds no action
     * condition; one int cannot select both.
     */
    public final MutableIntState $gate;
    /**
     * The search text is only ever passed as a bound argument and is never spliced into the SQL
     * string.
     */
    public final MutableState searchState;

    public LogQuery(MutableState mutableState, MutableIntState gate, MutableState mutableState2, int classId) {
        this.classId = classId;
        this.filterState = mutableState;
        this.$gate = gate;
        this.searchState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                if (Intrinsics.areEqual((String) this.filterState.getValue(), "dns")) {
                    boolean blockedOnly = this.$gate.getIntValue() == 1;
                    boolean allowedOnly = this.$gate.getIntValue() == 2;
                    String search = (String) this.searchState.getValue();
                    Intrinsics.checkNotNullParameter(search, "search");
                    ArrayList conditions = new ArrayList<>();
                    ArrayList args = new ArrayList<>();
                    if (blockedOnly) {
                        conditions.add("action=1");
                    }
                    if (allowedOnly) {
                        conditions.add("action<>1");
                    }
                    // The LIKE condition is added unless M1.f_2.f0 holds for the search text; its
                    // pattern is M1.f_2.n0 of the text wrapped in % on both sides, so it matches
                    // anywhere in the name.
                    if (!M1.f_2.f0(search)) {
                        conditions.add("name LIKE ?");
                        args.add("%" + M1.f_2.n0(search).toString() + "%");
                    }
                    // Conditions are joined by s1.j_2.l0 with " AND ", and the WHERE is left out
                    // when there are none. For example, gate 1 plus a search gives "... FROM
                    // dns_log WHERE action=1 AND name LIKE ? ORDER BY t DESC LIMIT 400".
                    String sql = "SELECT t,uid,name,qtype,action,reason,ms FROM dns_log" + (!conditions.isEmpty() ? " WHERE " + s1.j_2.l0(conditions, " AND ", null, null, null, 62) : "") + " ORDER BY t DESC LIMIT 400";
                    ArrayList rows = new ArrayList<>();
                    // Placeholders and their args are appended together, so their order always
                    // matches.
                    Cursor cursor = ShieldDatabase.database().rawQuery(sql, (String[]) args.toArray(new String[0]));
                    // On error the cursor is passed to p0.c_2.r with the throwable, which is then
                    // rethrown; on success p0.c_2.r gets null instead.
                    try {
                        while (cursor.moveToNext()) {
                            long time = cursor.getLong(0);
                            int uid = cursor.getInt(1);
                            String name = cursor.getString(2);
                            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                            int qtype = cursor.getInt(3);
                            int action = cursor.getInt(4);
                            String reason = cursor.getString(5);
                            // A NULL name or reason makes these checks throw, which leaves the
                            // loop through the catch.
                            Intrinsics.checkNotNullExpressionValue(reason, "getString(...)");
                            rows.add(new DnsRow(time, uid, name, qtype, action, reason, cursor.getInt(6)));
                        }
                    } catch (Throwable th) {
                        p0.c_2.r(cursor, th);
                        throw th;
                    }
                    p0.c_2.r(cursor, null);
                    return rows;
                }
                return EmptyList.INSTANCE;
            default:
                // Returns rows only while the filter is "conn"; gate 1 keeps blocked connections
                // and gate 2 keeps allowed ones.
                if (Intrinsics.areEqual((String) this.filterState.getValue(), "conn")) {
                    boolean blockedOnly2 = this.$gate.getIntValue() == 1;
                    boolean allowedOnly2 = this.$gate.getIntValue() == 2;
                    String search2 = (String) this.searchState.getValue();
                    Intrinsics.checkNotNullParameter(search2, "search");
                    ArrayList conditions2 = new ArrayList<>();
                    ArrayList args2 = new ArrayList<>();
                    if (blockedOnly2) {
                        conditions2.add("blocked=1");
                    }
                    if (allowedOnly2) {
                        conditions2.add("blocked=0");
                    }
                    if (!M1.f_2.f0(search2)) {
                        // There is one placeholder per column, so the same pattern is added twice
                        // to match either host or ip.
                        conditions2.add("(host LIKE ? OR ip LIKE ?)");
                        args2.add("%" + M1.f_2.n0(search2).toString() + "%");
                        args2.add("%" + M1.f_2.n0(search2).toString() + "%");
                    }
                    // The connection log filters on blocked=1 and blocked=0, where the DNS log
                    // uses action=1 and action<>1.
                    String sql2 = "SELECT t,uid,proto,ip,port,host,blocked FROM conn_log" + (!conditions2.isEmpty() ? " WHERE " + s1.j_2.l0(conditions2, " AND ", null, null, null, 62) : "") + " ORDER BY t DESC LIMIT 400";
                    ArrayList rows2 = new ArrayList<>();
                    Cursor cursor2 = ShieldDatabase.database().rawQuery(sql2, (String[]) args2.toArray(new String[0]));
                    try {
                        while (cursor2.moveToNext()) {
                            long time2 = cursor2.getLong(0);
                            int uid2 = cursor2.getInt(1);
                            int proto = cursor2.getInt(2);
                            String ip = cursor2.getString(3);
                            Intrinsics.checkNotNullExpressionValue(ip, "getString(...)");
                            int port = cursor2.getInt(4);
                            String host = cursor2.getString(5);
                            Intrinsics.checkNotNullExpressionValue(host, "getString(...)");
                            // blocked is stored as an integer, and only 1 counts as blocked in
                            // ConnRow.
                            rows2.add(new ConnRow(time2, uid2, proto, ip, port, host, cursor2.getInt(6) == 1));
                        }
                    } catch (Throwable th2) {
                        p0.c_2.r(cursor2, th2);
                        throw th2;
                    }
                    p0.c_2.r(cursor2, null);
                    return rows2;
                }
                return EmptyList.INSTANCE;
        }
    }
}
