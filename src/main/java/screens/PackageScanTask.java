/*
 * Zero-argument callback whose kind picks one of five actions using owner and arg. The actions
 * are: apply a CheckResult fix; install an update; open the first app registered for a UID; scan
 * installed packages into a sorted list of AppReport; or put a checking message into a status
 * holder and launch a StatusCheckJob. Only the scan returns a value other than Unit. The two
 * constructors store the same fields in a different argument order, so the caller decides which
 * object becomes owner.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import app.check.CheckResult;
import app.db.ShieldDatabase;
import app.db.UidStat;
import app.monitor.AppEntry;
import app.monitor.AppRegistry;
import app.monitor.UsageTracker;
import app.permissions.AppOpsUsage;
import app.permissions.AppReport;
import app.permissions.PackageScanner;
import app.permissions.PermissionComparator;
import app.permissions.PrivacyState;
import update.VersionInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PackageScanTask implements D1.Function0 {
    public final int kind;
    /**
     * For kinds 0 through 3 this is the MainActivity, and for the default kind it is the Q.c0_2
     * status holder.
     */
    public final Object owner;
    /**
     * By kind, this holds a CheckResult, a VersionInfo, a UidStat, a Q.c0_2 Boolean holder, or an
     * S1.d_2.
     */
    public final Object arg;

    public PackageScanTask(MainActivity activity, Object arg, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.arg = arg;
    }

    public PackageScanTask(Object arg, int kind, Object owner) {
        this.kind = kind;
        this.arg = arg;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((CheckResult) this.arg).fix.apply((MainActivity) this.owner);
                return Unit.INSTANCE;
            case 1:
                ((MainActivity) this.owner).installUpdate((VersionInfo) this.arg);
                return Unit.INSTANCE;
            case 2: {
                int uid = ((UidStat) this.arg).uid;
                // AppRegistry.byUid is looked up by the boxed uid, and a missing entry falls back
                // to s1.r_2.d. openApp is called only when s1.j_2.i0 returns non-null.
                List list = (List) ((Map) AppRegistry.byUid).get(uid);
                AppEntry appEntry = (AppEntry) s1.j_2.i0(list == null ? s1.r_2.d : list);
                if (appEntry != null) {
                    ((MainActivity) this.owner).openApp(appEntry.packageName);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // This Boolean decides whether system apps are kept. Unboxing a null value throws.
                boolean booleanValue = (Boolean) ((Q.c0_2) this.arg).getValue();
                Context context = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(context, "c");
                PrivacyState privacyState = new PrivacyState(context);
                // The usage times, tracker cache, app ops and PowerManager are fetched once,
                // before the loop, and shared by every buildAppInfo call.
                Map lastUsedByPackage = UsageTracker.lastTimeUsedByPackage(context);
                HashMap trackerCache = ShieldDatabase.loadTrackerCache();
                Map packageOps = AppOpsUsage.getPackageOps(context);
                PowerManager powerManager = context.getSystemService(PowerManager.class);
                // Each PackageInfo carries its requested permissions. PackageInfoFlags needs API 33
                // or later.
                Iterable installedPackages = context.getPackageManager()
                        .getInstalledPackages(PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
                Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(...)");
                ArrayList list = new ArrayList<>();
                for (PackageInfo info : (Iterable<PackageInfo>) installedPackages) {
                    ApplicationInfo applicationInfo = info.applicationInfo;
                    AppReport report;
                    // A system or updated system app is skipped unless those are shown.
                    if (applicationInfo == null || (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0 && !booleanValue
                            || Intrinsics.areEqual(info.packageName, context.getPackageName())) {
                        // A package without ApplicationInfo, and this app's own package, are
                        // always skipped. A package with FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP is
                        // skipped only when the flag is false.
                        report = null;
                    } else {
                        // Throws if getSystemService returned null, but only once some package
                        // reaches this branch.
                        Intrinsics.checkNotNull(powerManager);
                        report = PackageScanner.buildAppInfo(context, info, privacyState, lastUsedByPackage,
                                trackerCache, packageOps, powerManager);
                    }
                    // buildAppInfo can itself return null, so only non-null reports are collected.
                    if (report != null) {
                        list.add(report);
                    }
                }
                // The collected reports and a PermissionComparator(0) are passed to s1.j_2.s0, and
                // its result is what invoke returns.
                return s1.j_2.s0(list, new PermissionComparator(0));
            }
            default: {
                Q.c0_2 status = (Q.c0_2) this.owner;
                // The checking text is set synchronously, before the job is created and handed
                // over.
                status.setValue("בודק...");
                StatusCheckJob job = new StatusCheckJob(status, null);
                // The new job and the S1.d_2 held in arg are passed to N1.x_2.p; the job keeps the
                // same status holder so it can update that text.
                N1.x_2.p((S1.d_2) this.arg, null, 0, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
