/*
 * Returns an untyped result chosen by the kind given to the constructor. The kinds cover whether a
 * mic event is open, app rules, per-uid stats as a map or a list, event queries over fixed type
 * sets, a seven-day stats series, and today's top domains. Each kind only reads state; kind 5 also
 * queues a database task first.
 */
package app.permissions;

import android.database.Cursor;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.db.DayStat;
import app.db.DbRunnable;
import app.db.ShieldDatabase;
import D1.Function0;
import kotlin.io.CloseableKt;
import app.ranges.IntStepIterator;
import app.ranges.IntStepRange;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

public final class StatsSupplier implements Function0 {
    public final int kind;

    public StatsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Used by the delayed mic alert, so an alert is dropped if recording has already
                // stopped.
                return SensorState.micEvent != null;
            case 1: {
                return ShieldDatabase.loadAppRules();
            }
            case 2:
                return ShieldDatabase.loadUidStats();
            case 3: {
                // Queries events of these nine types with 60 as the first argument; the default
                // kind uses three of them with 3.
                return ShieldDatabase.queryEvents(60, ArraysKt.toSet(new String[]{"killed", "revoked", "stop", "start", "watchdog", "repair", "rebuild", "error", "dns"}));
            }
            case 4:
                return CollectionsKt.toList((Iterable) ShieldDatabase.loadUidStats().values());
            case 5: {
                // A DbRunnable of kind 3 is queued on the database scheduler first, while the
                // query below runs on the calling thread.
                DbRunnable barrier = new DbRunnable(3);
                ShieldDatabase.scheduler.execute(barrier);
                String[] args = new String[1];
                // LocalDate.toString gives ISO year-month-day text, which sorts as text in date
                // order. So day>=? covers six days ago through today when the day column uses the
                // same format.
                args[0] = LocalDate.now().minusDays(6).toString();
                HashMap result = new HashMap<>();
                // Sums each counter per day, and rows are keyed by their day string.
                Cursor cursor = ShieldDatabase.database().rawQuery("SELECT day,SUM(dns_q),SUM(dns_b),SUM(conn),SUM(conn_b),SUM(up),SUM(down) FROM stats WHERE day>=? GROUP BY day", args);
                try {
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(0);
                        String day = cursor.getString(0);
                        long long1 = cursor.getLong(1);
                        long long2 = cursor.getLong(2);
                        long long3 = cursor.getLong(3);
                        long long4 = cursor.getLong(4);
                        long long5 = cursor.getLong(5);
                        long long6 = cursor.getLong(6);
                        result.put(key, new DayStat(day, long1, long2, long3, long4, long5, long6));
                    }
                } catch (Throwable t) {
                    // On error the cursor is closed with the error attached and the error is
                    // rethrown; on success it is closed after the loop.
                    try {
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(cursor, t);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
                // Days from six days ago down to today
                IntStepRange days = new IntStepRange(6, 0, -1);
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
                Iterator it = days.iterator();
                // Counting 6 down to 0 gives seven entries, oldest first, and days with no row get
                // an all-zero DayStat. For example, if only today has rows, the first six entries
                // are zeros and the last holds today's sums.
                while (((IntStepIterator) it).hasNext) {
                    int daysAgo = ((IntStepIterator) it).nextInt();
                    String day = LocalDate.now().minusDays(daysAgo).toString();
                    DayStat dayStat = (DayStat) result.get(day);
                    if (dayStat == null) {
                        dayStat = new DayStat(day, 0L, 0L, 0L, 0L, 0L, 0L);
                    }
                    arrayList.add(dayStat);
                }
                return arrayList;
            }
            case 6: {
                Calendar calendar = Calendar.getInstance();
                // Local midnight today.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Up to 6 rows from the query with true since local midnight, with no uid given.
                return ShieldDatabase.queryTopDomains(calendar.getTimeInMillis(), true, 6, null);
            }
            default: {
                // The default kind queries three event types with 3 as the first argument.
                return ShieldDatabase.queryEvents(3, ArraysKt.toSet(new String[]{"killed", "revoked", "watchdog"}));
            }
        }
    }
}
