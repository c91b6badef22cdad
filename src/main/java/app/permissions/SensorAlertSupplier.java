/*
 * Looks up data lazily for one string key, with kind choosing the lookup. Kind 0 checks whether a
 * camera id has a pending sensor event. Kind 1 returns the app rule for a package, kind 2 the
 * stats for the package's uid, and any other kind builds the package's top domains over the past
 * week. The string field holds a camera id for kind 0 and a package name for the other kinds.
 */
package app.permissions;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.db.AppRule;
import app.db.ShieldDatabase;
import D1.Function0;
import r1.Pair;
import app.monitor.AppEntry;
import app.monitor.AppRegistry;

import java.util.ArrayList;
import java.util.HashMap;

public final class SensorAlertSupplier implements Function0 {
    public final int kind;
    public final String cameraId;

    public SensorAlertSupplier(String cameraId, int kind) {
        this.kind = kind;
        this.cameraId = cameraId;
    }

    @Override
    public final Object invoke() {
        Integer uid = null;
        Object obj = null;
        switch (this.kind) {
            case 0:
                return SensorState.pendingEvents.containsKey(this.cameraId);
            case 1: {
                HashMap rules = ShieldDatabase.loadAppRules();
                String pkg = this.cameraId;
                AppRule appRule = (AppRule) rules.get(pkg);
                // A package without a stored rule gets a newly built AppRule with both flags
                // false; the stored map is not changed.
                return appRule == null ? new AppRule(pkg, false, false, 510) : appRule;
            }
            case 2: {
                AppEntry entry = AppRegistry.findEntry(this.cameraId);
                // A package missing from the registry returns null instead of stats.
                return entry != null ? ShieldDatabase.loadUidStats().get(Integer.valueOf(entry.uid)) : obj;
            }
            default: {
                AppEntry entry = AppRegistry.findEntry(this.cameraId);
                if (entry != null) {
                    uid = entry.uid;
                    obj = uid;
                }
                // Look back one week
                long since = System.currentTimeMillis() - 604800000L;
                Object result;
                // obj stays null when the package is not in the registry, so the result is an
                // empty list and no query runs.
                if (obj == null) {
                    result = EmptyList.INSTANCE;
                } else {
                    // Up to 15 rows from the query with true are tagged TRUE, and up to 15 from
                    // the query with false are tagged FALSE. Joining them puts the TRUE entries
                    // first, for at most 30 entries.
                    ArrayList domains = ShieldDatabase.queryTopDomains(since, true, 15, uid);
                    ArrayList blockedDomains = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(domains, 10));
                    for (r1.f_2 pair : (ArrayList<r1.f_2>) domains) {
                        Boolean flag = Boolean.TRUE;
                        blockedDomains.add(new Pair(pair, flag));
                    }
                    ArrayList list = ShieldDatabase.queryTopDomains(since, false, 15, uid);
                    ArrayList allowedDomains = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (r1.f_2 pair : (ArrayList<r1.f_2>) list) {
                        Boolean flag = Boolean.FALSE;
                        allowedDomains.add(new Pair(pair, flag));
                    }
                    result = CollectionsKt.plus(blockedDomains, allowedDomains);
                }
                return result;
            }
        }
    }
}
