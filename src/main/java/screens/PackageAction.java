/*
 * Per-app actions for a package picked in the UI, with classId choosing the branch. The branches
 * open its settings, request its removal, build a full AppReport, open a permission editor or
 * navigate. Branches that start activities catch every throwable, so a missing handler leaves the
 * screen unchanged instead of crashing.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PowerManager;

import app.check.ShieldHelpers;
import app.db.ShieldDatabase;
import app.monitor.UsageTracker;
import app.permissions.AppOpsUsage;
import app.permissions.AppReport;
import app.permissions.PackageScanner;
import app.permissions.PrivacyState;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PackageAction implements D1.Function0 {
    public final int classId;
    public final MainActivity activity;
    /**
     * The package each branch acts on; branch 4 also uses it directly as the screen name.
     */
    public final String packageName;

    public PackageAction(MainActivity activity, String packageName, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ShieldHelpers.openAppSettings(this.activity, this.packageName);
                return Unit.INSTANCE;
            case 1:
                try {
                    // Sends the DELETE intent with a package: URI; a throw from startActivity is
                    // handed to g.d_2.g and goes no further.
                    this.activity.startActivity(new Intent("android.intent.action.DELETE", Uri.parse("package:".concat(this.packageName))));
                } catch (Throwable th) {
                    g.d_2.g(th);
                }
                return Unit.INSTANCE;
            case 2:
                String str2 = this.packageName;
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "c");
                Object report;
                try {
                    // Every call gathers each input for buildAppInfo afresh: package info, privacy
                    // state, last-use times, the tracker cache, app-op usage and the PowerManager.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str2, PackageManager.PackageInfoFlags.of(4096L));
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
                    PrivacyState privacyState = new PrivacyState(context);
                    Map lastTimeUsedByPackage = UsageTracker.lastTimeUsedByPackage(context);
                    HashMap trackerCache = ShieldDatabase.loadTrackerCache();
                    Map packageOps = AppOpsUsage.getPackageOps(context);
                    Object systemService = context.getSystemService(PowerManager.class);
                    Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                    report = PackageScanner.buildAppInfo(context, packageInfo, privacyState, lastTimeUsedByPackage, trackerCache, packageOps, (PowerManager) systemService);
                } catch (Throwable th2) {
                    report = g.d_2.g(th2);
                }
                // A package that is not installed, or any other throw while gathering or building,
                // yields null instead of an exception, through the r1.h_2 check.
                return (AppReport) (report instanceof r1.h_2 ? null : report);
            case 3:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "c");
                // The first intent targets a vendor permission editor by explicit class, and the
                // second is the platform app details screen for the same package.
                Intent[] intents = {new Intent("miui.intent.action.APP_PERM_EDITOR").setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity").putExtra("extra_pkgname", this.packageName), new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:".concat(this.packageName)))};
                // MIUI permission editor first, the standard app details screen as fallback
                for (int i = 0; i < 2; i++) {
                    try {
                        // NEW_TASK is added before each attempt. break stops after the first
                        // intent that starts, and if both throw, nothing opens.
                        mainActivity2.startActivity(intents[i].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    } catch (Throwable th3) {
                        g.d_2.g(th3);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // The package name itself becomes the screen value.
                this.activity.setScreen(this.packageName);
                return Unit.INSTANCE;
            default:
                this.activity.openApp(this.packageName);
                return Unit.INSTANCE;
        }
    }
}
