/*
 * Tracks installed packages and rates how much they can reach on the device. checkInstalledApps
 * builds a snapshot of each installed package from its version code, update time and tracked
 * granted permissions. It compares these with the snapshots stored through ShieldDatabase, logs
 * and notifies about new apps, newly gained permissions and removals, and then saves the
 * differences. buildAppInfo combines one PackageInfo with a PrivacyState and usage maps into an
 * AppReport carrying a weighted risk score. Tracker ids come from findTrackersForPackage, which
 * matches APK paths against the tracker list that loadTrackerDb parses once from an asset into the
 * shared static trackerDb.
 */
package app.permissions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import kotlin.collections.CollectionsKt;
import app.check.WatchdogUtils;
import common.NotificationHelper;
import common.SettingsStore;
import app.db.AppSnapshot;
import app.db.ShieldDatabase;
import app.json.TrackerJson;
import app.monitor.AppRegistry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PackageScanner {

    /**
     * Parsed tracker list shared by every instance. It is volatile so the unlocked first read in
     * loadTrackerDb sees a fully published value once another thread has stored it.
     */
    public static volatile TrackerDatabase trackerDb;
    public static final PackageScanner INSTANCE = new PackageScanner();
    /**
     * INSTANCE and SCANNER are two distinct objects; notifyNewApp goes through SCANNER.
     */
    public static final PackageScanner SCANNER = new PackageScanner();

    /**
     * Splits requested permissions by grant state, keeping only names that are keys of
     * PermissionCatalog.dangerousPermissions; every other permission is dropped. The granted list
     * is passed to r1.f_2 first and the denied list second.
     */
    public static r1.f_2 splitTrackedPermissions(PackageInfo packageInfo) {
        String[] permissions = packageInfo.requestedPermissions;
        // With no requested permissions, both parts are s1.r_2.d.
        if (permissions == null) {
            s1.r_2 emptyList = s1.r_2.d;
            return new r1.f_2(emptyList, emptyList);
        }
        int[] flags = packageInfo.requestedPermissionsFlags;
        // Without a flags array every entry reads as 0, so each tracked permission lands in the
        // denied list.
        if (flags == null) {
            flags = new int[permissions.length];
        }
        ArrayList granted = new ArrayList();
        ArrayList denied = new ArrayList();
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            if (PermissionCatalog.dangerousPermissions.containsKey(permissions[i])) {
                // Flag i belongs to permission i. For example, a tracked permission with
                // REQUESTED_PERMISSION_GRANTED set goes to granted; without that bit it goes to
                // denied.
                if ((flags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
        }
        return new r1.f_2(granted, denied);
    }

    /**
     * Returns the label the PackageManager shows for the package. When the lookup throws, for
     * example because the package is not installed, the failure value from WatchdogUtils.failure
     * is replaced by the package name itself.
     */
    public static String getAppLabel(Context context, String packageName) {
        Object label;
        try {
            label = context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0)).toString();
        } catch (Throwable e) {
            label = WatchdogUtils.failure(e);
        }
        return (String) (label instanceof r1.h_2 ? packageName : label);
    }

    /**
     * Builds a message for a newly seen package from its label, resolved tracker names and weighty
     * dangerous permissions. It logs the message under "new_app" and, unless the alert_new_app
     * preference is false, posts a notification for the package.
     */
    public static void notifyNewApp(Context context, SettingsStore settingsStore, String packageName) {
        Object result;
        String appName = getAppLabel(context, packageName);
        PackageScanner scanner = SCANNER;
        // A null result means the tracker lookup failed; it is then treated as no trackers.
        List trackerIds = scanner.findTrackersForPackage(context, packageName);
        s1.r_2 emptyList = s1.r_2.d;
        if (trackerIds == null) {
            trackerIds = emptyList;
        }
        TrackerDatabase trackerDb = scanner.loadTrackerDb(context);
        ArrayList trackerNames = new ArrayList();
        Iterator it = trackerIds.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            // Ids missing from the tracker database are skipped, so the count shown later is of
            // resolved names, not of raw ids.
            TrackerEntry trackerEntry = trackerDb.trackers.get(intValue);
            String nameTracker = trackerEntry == null ? null : trackerEntry.name;
            if (nameTracker != null) {
                trackerNames.add(nameTracker);
            }
        }
        try {
            // 4096 is PackageManager.GET_PERMISSIONS, which is needed for requestedPermissions to
            // be filled in.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(4096L));
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions == null) {
                requestedPermissions = new String[0];
            }
            ArrayList permissionNames = new ArrayList();
            for (String p : requestedPermissions) {
                PermissionEntry permissionEntry = PermissionCatalog.dangerousPermissions.get(p);
                String stringName = null;
                if (permissionEntry != null) {
                    // Only permissions weighing at least 2 are worth mentioning
                    PermissionEntry permissionEntry2 = permissionEntry.weight >= 2 ? permissionEntry : null;
                    if (permissionEntry2 != null) {
                        stringName = permissionEntry2.name;
                    }
                }
                if (stringName != null) {
                    permissionNames.add(stringName);
                }
            }
            result = permissionNames;
        } catch (Throwable e) {
            result = WatchdogUtils.failure(e);
        }
        // If the package cannot be read, the permission part of the message is left out and only
        // the tracker line remains.
        if (result instanceof r1.h_2) {
            result = emptyList;
        }
        List rawPermissions = (List) result;
        ArrayList details = new ArrayList();
        if (!rawPermissions.isEmpty()) {
            String strJoinToString = s1.j_2.l0(s1.j_2.f0(rawPermissions), ", ", null, null, null, 62);
            details.add("" + strJoinToString);
        }
        // The tracker line is a fixed Hebrew text when no name resolved; otherwise it is the
        // number of resolved names followed by names joined with ", ".
        details.add(trackerNames.isEmpty() ? "לא נמצאו עוקבים"
                : trackerNames.size() + " עוקבים: " + s1.j_2.l0(s1.j_2.t0(4, trackerNames), ", ", null, null, null, 62));
        SharedPreferences prefsValue = settingsStore.prefs;
        // When the new_apps_blocked preference is on, a further sentence about blocked internet
        // access is appended.
        if (prefsValue.getBoolean("new_apps_blocked", false)) {
            details.add("האינטרנט שלה חסום עד שתאשר");
        }
        ShieldDatabase.logError("new_app", "הותקנה: " + appName + ". " + s1.j_2.l0(details, ". ", null, null, null, 62));
        if (prefsValue.getBoolean("alert_new_app", true)) {
            // The last two arguments mirror new_apps_blocked: they are true, false when the
            // preference is off and false, true when it is on.
            NotificationHelper.showPackageNotification(context, packageName, "הותקנה אפליקציה: " + appName, s1.j_2.l0(details, ". ", null, null, null, 62) + ".", !prefsValue.getBoolean("new_apps_blocked", false), prefsValue.getBoolean("new_apps_blocked", false));
        }
    }

    /**
     * Assembles an AppReport for one package from several parts: tracked permissions split by
     * grant state, the special access it holds now, tracker ids, a weighted risk total with its
     * RiskLevel, plus label, installer, times, version, battery exemption and network usage. Each
     * platform lookup wrapped in try falls back to a neutral value instead of failing the report.
     */
    public static AppReport buildAppInfo(Context context, PackageInfo packageInfo, PrivacyState privacyState, Map usageStats, HashMap dbApps, Map networkUsage, PowerManager powerManager) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        E1.j_2.b(applicationInfo);
        r1.f_2 permissions = splitTrackedPermissions(packageInfo);
        List granted = (List) permissions.d;
        List denied = (List) permissions.e;
        String packageName = packageInfo.packageName;
        E1.j_2.d(packageName, "packageName");
        List specialPermissions = s1.r_2.d;
        // Special access is computed only when applicationInfo is present; otherwise the list
        // stays s1.r_2.d.
        if (applicationInfo != null) {
            int uid = applicationInfo.uid;
            String[] requested = packageInfo.requestedPermissions;
            if (requested == null) {
                requested = new String[0];
            }
            // The requested permissions are held as a set so that each app-op check below can
            // first confirm the app asked for that permission.
            Set requestedSet = s1.i_2.O(requested);
            // Special access the app currently holds
            ArrayList special = new ArrayList();
            if (privacyState.accessibilityServices.contains(packageName)) {
                special.add("accessibility");
            }
            if (privacyState.notificationListeners.contains(packageName)) {
                special.add("notification_listener");
            }
            if (privacyState.deviceAdmins.contains(packageName)) {
                special.add("device_admin");
            }
            if (packageName.equals(privacyState.defaultSmsPackage)) {
                special.add("default_sms");
            }
            if (privacyState.inputMethodPackages.contains(packageName)) {
                // Only keyboards that are not system apps count
                if (applicationInfo != null && (applicationInfo.flags & 1) == 0) {
                    special.add("keyboard");
                }
            }
            if (privacyState.vpnPackages.contains(packageName)) {
                special.add("");
            }
            // App-op based access counts only when the permission is requested and
            // PrivacyState.isOpAllowed reports MODE_ALLOWED for the op.
            if (requestedSet.contains("android.permission.SYSTEM_ALERT_WINDOW") && privacyState.isOpAllowed("android:system_alert_window", uid, packageName)) {
                special.add("overlay");
            }
            if (requestedSet.contains("android.permission.PACKAGE_USAGE_STATS") && privacyState.isOpAllowed("android:get_usage_stats", uid, packageName)) {
                special.add("usage_stats");
            }
            if (requestedSet.contains("android.permission.MANAGE_EXTERNAL_STORAGE") && privacyState.isOpAllowed("android:manage_external_storage", uid, packageName)) {
                special.add("all_files");
            }
            if (requestedSet.contains("android.permission.REQUEST_INSTALL_PACKAGES") && privacyState.isOpAllowed("android:request_install_packages", uid, packageName)) {
                special.add("install_apps");
            }
            if (requestedSet.contains("android.permission.WRITE_SETTINGS") && privacyState.isOpAllowed("android:write_settings", uid, packageName)) {
                special.add("write_settings");
            }
            specialPermissions = special;
        }
        String[] requestedPermissions = packageInfo.requestedPermissions;
        boolean hasInternet = requestedPermissions != null && s1.i_2.M(requestedPermissions, "android.permission.INTERNET") >= 0;
        // Tracker ids are read only for packages present in the stored snapshots. For any other
        // package, ids stays null and trackers counts as 0.
        ArrayList ids = dbApps.containsKey(packageInfo.packageName) ? ShieldDatabase.loadTrackerIds(packageName, packageInfo.lastUpdateTime) : null;
        Set permissionSet = s1.j_2.y0(granted);
        Set specialSet = s1.j_2.y0(specialPermissions);
        int trackers = ids != null ? ids.size() : 0;
        int score = 0;
        // Each granted tracked permission adds its catalog weight once; names missing from the
        // catalog add 0.
        for (String next : (Set<String>) permissionSet) {
            PermissionEntry entry = PermissionCatalog.dangerousPermissions.get(next);
            score += entry != null ? entry.weight : 0;
        }
        int specialWeight = 0;
        for (String next2 : (Set<String>) specialSet) {
            PermissionEntry entry2 = PermissionCatalog.specialAccessPermissions.get(next2);
            specialWeight += entry2 != null ? entry2.weight : 0;
        }
        // Trackers add at most 6 points; apps without internet access score a third
        int total = Math.min(trackers, 6) + score + specialWeight;
        // Example: 9 trackers, permission weight 5 and special weight 3 give 6 + 5 + 3 = 14.
        // Without INTERNET, integer division turns that into 14 / 3 = 4.
        if (!hasInternet) {
            total /= 3;
        }
        String installSource = packageInfo.packageName;
        Object installer;
        try {
            // The installer name becomes an empty string when the call throws or returns null.
            installer = context.getPackageManager().getInstallSourceInfo(installSource).getInstallingPackageName();
        } catch (Throwable e) {
            installer = WatchdogUtils.failure(e);
        }
        if (installer instanceof r1.h_2) {
            installer = null;
        }
        String packageInstallerPkgString = (String) installer;
        if (packageInstallerPkgString == null) {
            packageInstallerPkgString = "";
        }
        Object label;
        try {
            label = applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (Throwable e) {
            label = WatchdogUtils.failure(e);
        }
        String appName = (String) (label instanceof r1.h_2 ? packageInfo.packageName : label);
        int appUid = applicationInfo.uid;
        // Unlike the bit-1 checks elsewhere in this class, this test also counts updated system
        // apps as system.
        boolean isSystem = (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        // The bands are: 0 or less is NONE, 1 to 4 is LOW, 5 to 10 is MEDIUM, 11 to 17 is HIGH,
        // and 18 and up is CRITICAL. The example totals 14 and 4 fall in HIGH and LOW.
        RiskLevel riskLevel = total <= 0 ? RiskLevel.NONE : total < 5 ? RiskLevel.LOW : total < 11 ? RiskLevel.MEDIUM : total < 18 ? RiskLevel.HIGH : RiskLevel.CRITICAL;
        Long lastUsed = (Long) usageStats.get(packageInfo.packageName);
        // 0 marks a package with no entry in usageStats.
        long lastUsedTime = lastUsed != null ? lastUsed.longValue() : 0L;
        long installTime = packageInfo.firstInstallTime;
        long updateTime = packageInfo.lastUpdateTime;
        String version = packageInfo.versionName;
        String versionName = version != null ? version : "";
        Object bool;
        try {
            bool = Boolean.valueOf(powerManager.isIgnoringBatteryOptimizations(packageInfo.packageName));
        } catch (Throwable e) {
            bool = WatchdogUtils.failure(e);
        }
        // A failed battery-optimization query reads as not exempt.
        boolean booleanValue = ((Boolean) (bool instanceof r1.h_2 ? Boolean.FALSE : bool)).booleanValue();
        Map usage = null;
        if (networkUsage != null) {
            usage = (Map) networkUsage.get(packageInfo.packageName);
        }
        // Packages without network data, or calls made with a null map, get s1.s_2.d.
        if (usage == null) {
            usage = s1.s_2.d;
        }
        return new AppReport(packageName, appName, appUid, isSystem, hasInternet, granted, denied, specialPermissions, ids, total, riskLevel, lastUsedTime, installTime, updateTime, packageInstallerPkgString, versionName, booleanValue, usage);
    }

    /**
     * Compares installed packages with the stored snapshots and reports additions, newly gained
     * tracked permissions and removals. It persists the differences and refreshes AppRegistry when
     * packages were added or removed. Being static synchronized, two scans never run at the same
     * time.
     */
    public static synchronized void checkInstalledApps(Context context) {
        E1.j_2.e(context, "");
        SettingsStore settings = SettingsStore.get(context);
        HashMap dbApps = ShieldDatabase.loadAppSnapshots();
        // Without stored snapshots this is the first scan, so nothing counts as newly installed
        boolean firstScan = dbApps.isEmpty();
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(PackageManager.PackageInfoFlags.of(4096L));
        E1.j_2.d(installedPackages, "getInstalledPackages(...)");
        HashMap current = new HashMap();
        for (PackageInfo packageInfo : installedPackages) {
            // The app's own package is never snapshotted or reported.
            if (!E1.j_2.a(packageInfo.packageName, context.getPackageName())) {
                r1.f_2 permissions = splitTrackedPermissions(packageInfo);
                List granted = (List) permissions.d;
                String packageName = packageInfo.packageName;
                E1.j_2.d(packageName, "packageName");
                long lastUpdateTime = packageInfo.lastUpdateTime;
                long versionCode = packageInfo.getLongVersionCode();
                Set permissionSet = s1.j_2.y0(granted);
                // A snapshot holds the version code, the last update time and the set built from
                // permissions.d, so a change in any one of them marks the package as changed.
                current.put(packageName, new AppSnapshot(packageName, versionCode, lastUpdateTime, permissionSet));
            }
        }
        ArrayList changed = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) current.entrySet()) {
            String key = (String) entry.getKey();
            AppSnapshot snapshot = (AppSnapshot) entry.getValue();
            AppSnapshot previous = (AppSnapshot) dbApps.get(key);
            if (previous == null) {
                changed.add(snapshot);
                // On the first scan every package is saved, but no new-app notification is sent.
                if (!firstScan) {
                    notifyNewApp(context, settings, key);
                }
            }
            else if (!previous.perms.equals(snapshot.perms) || previous.version != snapshot.version || previous.updated != snapshot.updated) {
                changed.add(snapshot);
                // newPermissions comes from s1.v_2.A applied to the current and stored permission
                // sets. Anything is logged only when it is non-empty and the app is not a system
                // app.
                Set newPermissions = s1.v_2.A(snapshot.perms, previous.perms);
                // Linear search of the installed list for this package's flags. If the package is
                // absent, found stays null, which counts as not system.
                Iterator<PackageInfo> it = installedPackages.iterator();
                PackageInfo found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (E1.j_2.a(found.packageName, key)) {
                        break;
                    }
                }
                boolean isSystem = false;
                if (found != null) {
                    ApplicationInfo applicationInfo = found.applicationInfo;
                    if (applicationInfo != null && (applicationInfo.flags & 1) != 0) {
                        isSystem = true;
                    }
                }
                if (!newPermissions.isEmpty() && !isSystem) {
                    ArrayList permissionNames = new ArrayList();
                    for (String permission : (Set<String>) newPermissions) {
                        PermissionEntry permissionEntry = PermissionCatalog.dangerousPermissions.get(permission);
                        String permissionName = null;
                        if (permissionEntry != null) {
                            permissionName = permissionEntry.name;
                        }
                        if (permissionName != null) {
                            permissionNames.add(permissionName);
                        }
                    }
                    String strJoinToString = s1.j_2.l0(permissionNames, ", ", null, null, null, 62);
                    String appName = getAppLabel(context, key);
                    ShieldDatabase.logError("new_perm", appName + " קיבלה הרשאה: " + strJoinToString);
                    // The notification needs the alert_new_perm preference (default true) and a
                    // joined name string for which M1.f_2.f0 is false.
                    if (settings.prefs.getBoolean("alert_new_perm", true) && !M1.f_2.f0(strJoinToString)) {
                        NotificationHelper.showPackageNotification(context, key, appName + " קיבלה הרשאה חדשה", strJoinToString + ". אם זה לא אתה אישרת, אפשר לבטל בהגדרות האפליקציה.", false, false);
                    }
                }
            }
        }
        // removed comes from s1.v_2.A over the stored and current package names; each entry is
        // logged under "removed".
        Set removed = s1.v_2.A(dbApps.keySet(), current.keySet());
        Iterator it2 = removed.iterator();
        while (it2.hasNext()) {
            String gone = (String) it2.next();
            ShieldDatabase.logError("removed", "" + gone);
        }
        // Snapshots are written only when something changed, so an unchanged scan makes no
        // database write.
        if (!changed.isEmpty() || !removed.isEmpty()) {
            ShieldDatabase.saveSnapshots(changed, removed);
        }
        // Any removal refreshes the registry and ends the scan, so added packages do not trigger a
        // second refresh.
        if (!removed.isEmpty()) {
            AppRegistry.refresh(context);
            return;
        }
        if (changed.isEmpty()) {
            return;
        }
        // Refresh only when a package was added
        Iterator it3 = changed.iterator();
        while (it3.hasNext()) {
            // One new package is enough: the loop returns right after the first refresh.
            if (!dbApps.containsKey(((AppSnapshot) it3.next()).pkg)) {
                AppRegistry.refresh(context);
                return;
            }
        }
    }

    /**
     * Returns tracker ids for the package, reusing what ShieldDatabase.loadTrackerIds gives for
     * its current lastUpdateTime. Otherwise it scans the base APK and any split APKs with
     * TrackerDatabase.matchPaths and caches the result. Returns null when applicationInfo is
     * missing or any step throws.
     */
    public List<Integer> findTrackersForPackage(Context context, String packageName) {
        Object result;
        E1.j_2.e(context, "");
        E1.j_2.e(packageName, "pkg");
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            ArrayList cached = ShieldDatabase.loadTrackerIds(packageName, packageInfo.lastUpdateTime);
            if (cached != null) {
                return cached;
            }
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo == null) {
                return null;
            }
            String sourceDir = applicationInfo.sourceDir;
            Collection dirs = sourceDir != null ? CollectionsKt.listOf(sourceDir) : s1.r_2.d;
            String[] splitDirs = applicationInfo.splitSourceDirs;
            if (splitDirs == null) {
                splitDirs = new String[0];
            }
            // The base path comes first, then the split paths; a missing sourceDir contributes
            // nothing.
            ArrayList paths = new ArrayList(dirs.size() + splitDirs.length);
            paths.addAll(dirs);
            paths.addAll(s1.i_2.A(splitDirs));
            List matched = loadTrackerDb(context).matchPaths(G1.a_2.s(paths));
            long updated = packageInfo.lastUpdateTime;
            // Ids are stored joined by "," together with the package's current lastUpdateTime.
            // INSERT OR REPLACE overwrites any existing row that conflicts with the new one.
            ShieldDatabase.database().execSQL("INSERT OR REPLACE INTO tracker_cache(pkg,updated,ids) VALUES(?,?,?)", new Object[]{packageName, Long.valueOf(updated), s1.j_2.l0(matched, ",", null, null, null, 62)});
            result = matched;
        } catch (Throwable e) {
            result = WatchdogUtils.failure(e);
        }
        if (result instanceof r1.h_2) {
            return null;
        }
        return (List) result;
    }

    /**
     * Returns the shared tracker list, parsing the exodus_trackers.json asset on first use. The
     * volatile field is read without a lock, then read again under the instance lock before
     * parsing, so later calls skip the lock. Any failure, including an error opening the asset, is
     * rethrown unchecked through sneakyThrow.
     */
    public TrackerDatabase loadTrackerDb(Context context) {
        try {
            E1.j_2.e(context, "");
            TrackerDatabase database = trackerDb;
            if (database == null) {
                synchronized (this) {
                    database = trackerDb;
                    if (database == null) {
                        InputStream inputStream = context.getAssets().open("exodus_trackers.json");
                        String json;
                        try {
                            E1.j_2.b(inputStream);
                            byte[] bytes = TrackerJson.readAll(inputStream);
                            json = new String(bytes, M1.a_2.a);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                p0.c_2.r(inputStream, e);
                            }
                        }
                        p0.c_2.r(inputStream, null);
                        // The field is assigned only after parsing completes, so other threads see
                        // either null or a finished list.
                        database = trackerDb = TrackerJson.parseTrackers(json);
                    }
                }
            }
            return database;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
