/*
 * Reads Android usage statistics to estimate the current foreground app and the last time each
 * package was used. currentForegroundApp replays the past hour of usage events and caches the
 * answer in static fields. It is synchronized, so the throttle check and the cache update happen
 * together. lastTimeUsedByPackage aggregates 60 days of stats. Both methods catch any Throwable
 * and then return null or an empty map.
 */
package app.monitor;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import g.d_2;

import java.util.LinkedHashMap;
import java.util.Map;

import r1.Result;
import s1.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UsageTracker {
    public static final UsageTracker INSTANCE = new UsageTracker();
    /**
     * A second name for the same singleton object.
     */
    public static final UsageTracker instance = INSTANCE;
    public static long lastQueryTime;
    public static String lastForegroundPackage;

    public final synchronized String currentForegroundApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        long currentTimeMillis = System.currentTimeMillis();
        // Reuse the cached answer for queries less than 1.5 s apart
        if (currentTimeMillis - lastQueryTime < 1500L) {
            return lastForegroundPackage;
        }
        // The timestamp is set before the query, so a failed query is also throttled for 1.5 s and
        // keeps returning the cached null.
        lastQueryTime = currentTimeMillis;
        Object lastPackageName;
        try {
            UsageEvents events = context.getSystemService(UsageStatsManager.class)
                    .queryEvents(currentTimeMillis - 3600000, currentTimeMillis);
            // One Event object is reused; each getNextEvent call overwrites its contents.
            UsageEvents.Event event = new UsageEvents.Event();
            lastPackageName = null;
            // Events are replayed in order, and the latest foreground package is kept unless its
            // own background event comes after it. For example, A then B to the foreground gives
            // B, but A to the foreground followed by A to the background gives null.
            while (events.hasNextEvent()) {
                events.getNextEvent(event);
                int eventType = event.getEventType();
                // 1 = moved to foreground, 2 = moved to background
                if (eventType == 1) {
                    lastPackageName = event.getPackageName();
                } else if (eventType == 2 && Intrinsics.areEqual(lastPackageName, event.getPackageName())) {
                    lastPackageName = null;
                }
            }
        } catch (Throwable th) {
            lastPackageName = d_2.g(th);
        }
        // A failure becomes null, and that result is cached for the next throttled calls.
        return lastForegroundPackage = (String) (!(lastPackageName instanceof Result.Failure) ? lastPackageName : null);
    }

    public static Map lastTimeUsedByPackage(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        Object result;
        try {
            UsageStatsManager system = context.getSystemService(UsageStatsManager.class);
            long currentTimeMillis = System.currentTimeMillis();
            // Usage over the last 60 days
            Map stats = system.queryAndAggregateUsageStats(currentTimeMillis - 60 * 86400000L, currentTimeMillis);
            Intrinsics.checkNotNullExpressionValue(stats, "queryAndAggregateUsageStats(...)");
            LinkedHashMap lastTimeUsed = new LinkedHashMap(MapsKt.mapCapacity(stats.size()));
            result = lastTimeUsed;
            for (Object obj : stats.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                // Each key is a package name, and each value is its last-used time as a boxed Long
                // in epoch milliseconds.
                lastTimeUsed.put(entry.getKey(), ((UsageStats) entry.getValue()).getLastTimeUsed());
            }
        } catch (Throwable th) {
            result = d_2.g(th);
        }
        EmptyMap empty = EmptyMap.INSTANCE;
        // Any failure yields the shared empty map instead of throwing.
        return (Map) (result instanceof Result.Failure ? empty : result);
    }
}
