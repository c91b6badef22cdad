/*
 * Dispatches the main activity's UI callbacks. The classId fixed at construction picks one branch
 * of invoke, so one class serves many buttons and loaders. Some branches return data for a screen:
 * the tracker database, the filtered app list, status items, exit reasons or settings. The others
 * act and return Unit: they navigate with setScreen, open system settings, run the VPN permission
 * and stop flow, clear the log or start activity-result launchers held by the activity.
 */
package screens;

import ai.jalvalix.shield.ui.MainActivity;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;

import app.check.ShieldHelpers;
import app.db.ShieldDatabase;
import app.monitor.AppEntry;
import app.monitor.AppRegistry;
import common.SettingsStore;
import app.permissions.PackageScanner;
import app.sequence.SettingsActionFunction;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityActions implements D1.Function0 {
    /**
     * Selects the branch that invoke runs. Values 0 to 22 have their own case, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int classId;
    public final MainActivity activity;

    public ActivityActions(MainActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Cases 0, 13 and 16 make the same tracker database call, so changing one of them
                // alone makes them diverge.
                return PackageScanner.SCANNER.loadTrackerDb(this.activity);
            case 1:
                Context context = this.activity;
                // AppRegistry.refresh runs before byPackage is read, so the list is built from the
                // map as refresh leaves it.
                AppRegistry.refresh(context);
                // The filter keeps only entries that may use the internet and drops this app's own
                // package, so the list never offers the shield itself.
                Iterable apps = s1.j_2.v0(((Map) AppRegistry.byPackage).values());
                ArrayList list = new ArrayList<>();
                for (Object app : apps) {
                    AppEntry entry = (AppEntry) app;
                    // Skip this app itself
                    if (entry.internet && !entry.packageName.equals(context.getPackageName())) {
                        list.add(app);
                    }
                }
                return list;
            case 2:
                ShieldHelpers.openPrivacySettings(this.activity);
                return Unit.INSTANCE;
            case 3:
                return ShieldHelpers.buildStatusItems(this.activity);
            case 4:
                Context context2 = this.activity;
                Intrinsics.checkNotNullParameter(context2, "c");
                Object exitReasons;
                // Asks for at most 8 recorded exit reasons for this package; pid 0 applies no pid
                // filter.
                try {
                    exitReasons = context2.getSystemService(ActivityManager.class)
                            .getHistoricalProcessExitReasons(context2.getPackageName(), 0, 8);
                } catch (Throwable th) {
                    exitReasons = g.d_2.g(th);
                }
                // Any throwable is passed to g.d_2.g, and a result that is an r1.h_2 becomes an
                // empty list, so callers get a List either way.
                return (List) (exitReasons instanceof r1.h_2 ? EmptyList.INSTANCE : exitReasons);
            case 5:
                // Runs MainActivityTask variant 0 on a new plain thread, off the calling thread;
                // nothing here waits for it.
                new Thread(new MainActivityTask(this.activity, 0)).start();
                return Unit.INSTANCE;
            case 6:
                return ShieldHelpers.buildStatusItems(this.activity);
            case 7:
                MainActivity mainActivity = this.activity;
                // VpnService.prepare returns an Intent only while user consent is still needed,
                // and null once this app is already prepared.
                Intent prepareIntent = VpnService.prepare(mainActivity);
                if (prepareIntent != null) {
                    Object launchResult;
                    try {
                        mainActivity.vpnPermissionLauncher.launch(prepareIntent);
                        launchResult = Unit.INSTANCE;
                    } catch (Throwable th) {
                        launchResult = g.d_2.g(th);
                    }
                    // r1.i_2.a is applied to the launch result; a non-null Throwable from it
                    // produces a toast ending with that error's message.
                    Throwable error = r1.i_2.a(launchResult);
                    if (error != null) {
                        mainActivity.showToast("\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05e4\u05ea\u05d5\u05d7 \u05d0\u05ea \u05d0\u05d9\u05e9\u05d5\u05e8 \u05d4-VPN: " + error.getMessage());
                    }
                } else {
                    // Permission already granted
                    mainActivity.finishOnboarding();
                }
                return Unit.INSTANCE;
            case 8:
                MainActivity mainActivity2 = this.activity;
                // A running service instance is stopped directly; without one, an intent with the
                // STOP action is sent so the service handles the stop itself.
                ShieldVpnService service = ShieldVpnService.instance;
                if (service != null) {
                    service.stopVpn();
                } else {
                    mainActivity2.startService(new Intent(mainActivity2, ShieldVpnService.class).setAction("ai.jalvalix.shield.STOP"));
                }
                // MainActivityTask variant 4 is posted to the decor view 600 ms later, after the
                // stop request has been issued.
                mainActivity2.getWindow().getDecorView().postDelayed(new MainActivityTask(mainActivity2, 4), 600L);
                return Unit.INSTANCE;
            case 9:
                this.activity.setScreen("diag");
                return Unit.INSTANCE;
            case 10:
                this.activity.setScreen("diag");
                return Unit.INSTANCE;
            case 11:
                this.activity.setScreen("diag");
                return Unit.INSTANCE;
            case 12:
                this.activity.setScreen("log");
                return Unit.INSTANCE;
            case 13:
                return PackageScanner.SCANNER.loadTrackerDb(this.activity);
            case 14:
                return SettingsStore.get(this.activity);
            case 15:
                // Back navigation goes from the "app" screen to "apps", and from any other screen,
                // "apps" included, to "home".
                this.activity.setScreen(Intrinsics.areEqual((String) this.activity.screen.getValue(), "app") ? "apps" : "home");
                return Unit.INSTANCE;
            case 16:
                return PackageScanner.SCANNER.loadTrackerDb(this.activity);
            case 17:
                ShieldHelpers.openPrivacySettings(this.activity);
                return Unit.INSTANCE;
            case 18:
                this.activity.setScreen("diag");
                return Unit.INSTANCE;
            case 19:
                // Queues SettingsActionFunction variant 2 through ShieldDatabase.enqueueLog and
                // shows the toast at once, without waiting for the queued work.
                ShieldDatabase.enqueueLog(new SettingsActionFunction(2));
                this.activity.showToast("\u05d4\u05d9\u05d5\u05de\u05df \u05e0\u05de\u05d7\u05e7");
                return Unit.INSTANCE;
            case 20:
                this.activity.appInfoLauncher.launch("shield-settings.json");
                return Unit.INSTANCE;
            case 21:
                this.activity.filePickerLauncher.launch(new String[]{"application/json", "*/*"});
                return Unit.INSTANCE;
            case 22:
                this.activity.settingsLauncher.launch(null);
                return Unit.INSTANCE;
            // Opens the screen for letting this package install unknown apps; if starting it
            // throws, the error goes to g.d_2.g and Unit is still returned.
            default:
                Context context3 = this.activity;
                try {
                    Intrinsics.checkNotNullParameter(context3, "c");
                    context3.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                            Uri.parse("package:" + context3.getPackageName())));
                } catch (Throwable th2) {
                    g.d_2.g(th2);
                }
                return Unit.INSTANCE;
        }
    }
}
