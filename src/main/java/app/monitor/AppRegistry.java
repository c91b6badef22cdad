/*
 * Keeps a process-wide snapshot of installed apps, built by refresh from the PackageManager and
 * read by findEntry and labelForUid. refresh fills brand-new maps completely and only then assigns
 * them to the volatile fields, so a reader sees either the previous map or the finished new one.
 * Until the first refresh both fields hold an empty map, so findEntry returns null and labelForUid
 * falls back to its generic uid text.
 */
package app.monitor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import g.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import r1.Result;
import kotlin.collections.CollectionsKt;
import s1.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import s1.i_2;
import s1.j_2;

import util.ComposerUtils;

public abstract class AppRegistry {
    /**
     * Maps each package name to its AppEntry; it is typed Object and cast on every read.
     */
    public static volatile Object byPackage;
    /**
     * Maps each Integer uid to a List of AppEntry, because several packages can share one uid.
     */
    public static volatile Object byUid;
    /**
     * Wall-clock milliseconds of the last finished refresh, or zero if refresh has never run.
     */
    public static volatile long lastRefresh;

    static {
        EmptyMap empty = EmptyMap.INSTANCE;
        byUid = empty;
        byPackage = empty;
    }

    public static AppEntry findEntry(String pkg) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        // Returns null when the package is unknown or refresh has not run yet.
        return (AppEntry) ((Map) byPackage).get(pkg);
    }

    public static String labelForUid(int i) {
        String str;
        // Negative uids and a few fixed uids get fixed labels without any map lookup.
        if (i < 0) {
            str = "\u05dc\u05d0 \u05d9\u05d3\u05d5\u05e2";
        } else if (i == 0) {
            str = "\u05de\u05e2\u05e8\u05db\u05ea (root)";
        } else if (i == 1000) {
            str = "\u05de\u05e2\u05e8\u05db\u05ea \u05d0\u05e0\u05d3\u05e8\u05d5\u05d0\u05d9\u05d3";
        } else if (i == 1051) {
            str = "\u05e9\u05d9\u05e8\u05d5\u05ea \u05d4-DNS \u05e9\u05dc \u05d4\u05de\u05e2\u05e8\u05db\u05ea";
        } else {
            // The int is boxed here, which matches the Integer keys that refresh stores.
            List list = (List) ((Map) byUid).get(i);
            if (list != null) {
                // Prefer the first non-system app sharing this uid
                AppEntry entry = null;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    AppEntry next = (AppEntry) it2.next();
                    if (!next.system) {
                        entry = next;
                        break;
                    }
                }
                // When every entry on this uid is a system app, this uses a label from the list
                // followed by " +" and the count of the other entries. For example, three system
                // apps on one uid give that label with " +2".
                if (entry == null || (str = entry.label) == null) {
                    str = ((AppEntry) j_2.h0(list)).label + (list.size() > 1 ? ComposerUtils.concat(" +", list.size() - 1) : "");
                }
                if (str != null) {
                    return str;
                }
            }
            // A uid with no registered app, including any uid before the first refresh, reads as
            // "uid " plus the number.
            str = ComposerUtils.concat("uid ", i);
        }
        return str;
    }

    public static void refresh(Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        PackageManager pm = c.getPackageManager();
        // GET_PERMISSIONS is requested so that requestedPermissions is filled in for the internet
        // check below.
        List installedPackages = pm.getInstalledPackages(PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
        Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(...)");
        ArrayList arrayList = new ArrayList();
        for (Object obj : installedPackages) {
            PackageInfo pi = (PackageInfo) obj;
            ApplicationInfo ai = pi.applicationInfo;
            AppEntry appEntry = null;
            // Packages without an ApplicationInfo produce no entry and are left out of both maps.
            if (ai != null) {
                String str = pi.packageName;
                Intrinsics.checkNotNullExpressionValue(str, "packageName");
                Object label;
                try {
                    label = ai.loadLabel(pm).toString();
                } catch (Throwable th) {
                    label = d_2.g(th);
                }
                String str2 = pi.packageName;
                // If loadLabel throws, the value from the catch branch is tested as a
                // Result.Failure and replaced by the package name, so a label is never left empty
                // of text.
                if (label instanceof Result.Failure) {
                    label = str2;
                }
                int uid = ai.uid;
                // Updated system apps also count as system, so labelForUid prefers other apps over
                // them.
                boolean system = (ai.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
                String[] strArr = pi.requestedPermissions;
                // True only when the array is non-null and i_2.M reports the INTERNET permission
                // at a non-negative index.
                boolean internet = strArr != null && i_2.M(strArr, "android.permission.INTERNET") >= 0;
                appEntry = new AppEntry(str, (String) label, uid, system, internet);
            }
            if (appEntry != null) {
                arrayList.add(appEntry);
            }
        }
        // Groups entries by uid in the order the package list returned them. That order decides
        // which non-system app labelForUid picks first.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj2 : arrayList) {
            Integer valueOf = Integer.valueOf(((AppEntry) obj2).uid);
            Object obj3 = linkedHashMap2.get(valueOf);
            if (obj3 == null) {
                obj3 = new ArrayList();
                linkedHashMap2.put(valueOf, obj3);
            }
            ((List) obj3).add(obj2);
        }
        byUid = linkedHashMap2;
        // The capacity is sized from the entry count with a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(capacity);
        for (Object obj4 : arrayList) {
            // If a package name appears twice, the later entry overwrites the earlier one.
            linkedHashMap3.put(((AppEntry) obj4).packageName, obj4);
        }
        byPackage = linkedHashMap3;
        // This is stamped only after both maps have been published.
        lastRefresh = System.currentTimeMillis();
    }
}
