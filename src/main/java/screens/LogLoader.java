/*
 * Gate-driven loaders for the log screen. classId 0 and 1 toggle the shared gate, 2 reads the
 * sensor log and the default branch reads selected event kinds. Each reader returns rows only
 * while the gate holds its value, and otherwise returns the empty list.
 */
package screens;

import android.database.Cursor;

import app.db.SensorRow;
import app.db.ShieldDatabase;
import Q.MutableIntState;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class LogLoader implements D1.Function0 {
    public final int classId;
    public final MutableIntState $sensorGate;

    public LogLoader(MutableIntState gate, int classId) {
        this.classId = classId;
        this.$sensorGate = gate;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = EmptyList.INSTANCE;
        final MutableIntState gate = this.$sensorGate;
        switch (this.classId) {
            case 0:
                // Toggles between 1 and 0: from 0 or 2 the gate becomes 1, and from 1 it goes back
                // to 0.
                gate.setIntValue(gate.getIntValue() == 1 ? 0 : 1);
                return unit;
            case 1:
                // The same toggle for value 2, so selecting one of 1 and 2 replaces the other.
                gate.setIntValue(gate.getIntValue() == 2 ? 0 : 2);
                return unit;
            case 2:
                if (gate.getIntValue() == 1) {
                    ArrayList rows = new ArrayList<>();
                    obj = rows;
                    // Newest rows come first, capped at 300.
                    Cursor cursor = ShieldDatabase.database().rawQuery("SELECT t,kind,pkg,end_t,screen_off FROM sensor_log ORDER BY t DESC LIMIT 300", null);
                    try {
                        while (cursor.moveToNext()) {
                            long time = cursor.getLong(0);
                            String kind = cursor.getString(1);
                            Intrinsics.checkNotNullExpressionValue(kind, "getString(...)");
                            String pkg = cursor.getString(2);
                            Intrinsics.checkNotNullExpressionValue(pkg, "getString(...)");
                            // screen_off is read as an integer and is true only when it equals 1;
                            // a NULL kind or pkg makes the null check throw.
                            rows.add(new SensorRow(time, kind, pkg, cursor.getLong(3), cursor.getInt(4) == 1));
                        }
                    } catch (Throwable th) {
                        p0.c_2.r(cursor, th);
                        throw th;
                    }
                    p0.c_2.r(cursor, null);
                }
                return obj;
            default:
                if (gate.getIntValue() == 3) {
                    // Requests only these six event kinds, at most 200 of them.
                    obj = ShieldDatabase.queryEvents(200, s1.i_2.O(new String[]{"new_app", "new_perm", "first_online", "removed", "sensor", "rule"}));
                }
                return obj;
        }
    }
}
