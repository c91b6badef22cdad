/*
 * Covers the privacy scanner and alerts on fake installed packages. It finds trackers by the class
 * names in an APK's dex entry, ranks apps by dangerous permissions, posts alerts for new apps and
 * new permissions (and blocks an app from the alert action), applies the new-app block setting,
 * and raises a camera alert when the screen is off. Each test starts from empty tables and cleared
 * settings, so rows and notifications can be read as coming from that test alone. Many results are
 * written off the calling thread and are polled or waited for.
 */
package app.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.PowerManager;

import org.robolectric.RuntimeEnvironment;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import android.content.Intent;
import app.db.AppRule;
import app.db.ShieldDatabase;
import app.vpn.NetworkStateTracker;
import app.vpn.PackageChangeTask;
import common.SettingsStore;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Tracker scan of an APK, apps by risk, camera alert with the screen off. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScanAppsTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        ShieldDatabase.init(ctx);
        // The database outlives a single test, so these tables are emptied to keep rows from
        // earlier tests out.
        for (String table : new String[]{"app_snapshot", "tracker_cache", "sensor_log", "events", "app_rules"}) {
            ShieldDatabase.database().execSQL("DELETE FROM " + table);
        }
        SettingsStore.get(ctx).prefs.edit().clear().commit();
    }

    /**
     * Installs a package whose requested permissions are all marked granted, with lastUpdateTime
     * 1000 as the starting point for later update checks.
     */
    private PackageInfo install(String pkg, String sourceDir, String... granted) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.lastUpdateTime = 1000L;
        pi.requestedPermissions = granted;
        pi.requestedPermissionsFlags = new int[granted.length];
        java.util.Arrays.fill(pi.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.sourceDir = sourceDir;
        pi.applicationInfo = ai;
        shadowOf(ctx.getPackageManager()).installPackage(pi);
        return pi;
    }

    private File apk(String name, String classDescriptor) throws Exception {
        File f = new File(ctx.getCacheDir(), name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            // The dex entry holds only the dex header text and one class descriptor string; the
            // scan looks for the descriptor inside it.
            zip.write(("dex\n035\0" + classDescriptor + "\0").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return f;
    }

    /**
     * Returns the first column of the first row as a string, or null if there is no row.
     */
    private static Object query(String sql, String... args) {
        try (Cursor c = ShieldDatabase.database().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void apkWithKnownSdkHoldsThatTracker() throws Exception {
        install("com.example.tracked", apk("tracked.apk", "Lcom/appsflyer/AppsFlyerLib;").getPath());
        install("com.example.clean", apk("clean.apk", "Lcom/example/clean/Main;").getPath());

        List<Integer> found = PackageScanner.SCANNER.findTrackersForPackage(ctx, "com.example.tracked");
        // The scan returns indexes into the tracker database, and the cache row holds the
        // tracker's id as text.
        TrackerEntry tracker = PackageScanner.SCANNER.loadTrackerDb(ctx).trackers.get(found.get(0));
        assertEquals(1, found.size());
        assertEquals("AppsFlyer", tracker.name);
        assertEquals(String.valueOf(tracker.id), query("SELECT ids FROM tracker_cache WHERE pkg=?", "com.example.tracked"));
        assertTrue(PackageScanner.SCANNER.findTrackersForPackage(ctx, "com.example.clean").isEmpty());
    }

    @Test
    public void dangerousPermissionAppRanksAbovePlainOne() {
        PackageInfo plain = install("com.example.plain", null, "android.permission.INTERNET");
        PackageInfo spy = install("com.example.spy", null, "android.permission.INTERNET", "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.READ_SMS");
        PrivacyState state = new PrivacyState(ctx);
        PowerManager pm = ctx.getSystemService(PowerManager.class);
        List<AppReport> reports = new ArrayList<>();
        for (PackageInfo pi : new PackageInfo[]{plain, spy}) {
            // Empty maps and a null argument mean the report is built from the package's
            // permissions only.
            reports.add(PackageScanner.buildAppInfo(ctx, pi, state, new HashMap(), new HashMap(), null, pm));
        }
        // PermissionComparator(0) puts higher risk first: the app with camera, microphone and SMS
        // permissions is MEDIUM, and the app with internet only is NONE.
        reports.sort(new PermissionComparator(0));

        assertEquals("com.example.spy", reports.get(0).packageName);
        assertEquals(RiskLevel.MEDIUM, reports.get(0).level);
        assertEquals(RiskLevel.NONE, reports.get(1).level);
    }

    @Test
    public void newAppAndNewPermissionPostAlerts() throws Exception {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        install("com.example.old", null, "android.permission.INTERNET");
        // The first scan only records the installed apps as a baseline and posts nothing.
        PackageScanner.checkInstalledApps(ctx);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        install("com.example.fresh", null, "android.permission.INTERNET");
        PackageScanner.checkInstalledApps(ctx);
        Notification added = shadowOf(nm).getAllNotifications().get(0);
        assertTrue(added.extras.getString(Notification.EXTRA_TITLE).startsWith("הותקנה אפליקציה: "));
        assertEquals("לחסום אינטרנט", added.actions[0].title.toString());
        added.actions[0].actionIntent.send();
        // The action's broadcast is handled on the main looper, so the looper is run before the
        // rule is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppRule blocked = ShieldDatabase.loadAppRules().get("com.example.fresh");
        assertTrue(blocked.blockWifi && blocked.blockMobile);

        PackageInfo grown = install("com.example.old", null, "android.permission.INTERNET", "android.permission.CAMERA");
        // The time is raised to 2000 and the package installed again, so the next scan sees an
        // update that added CAMERA.
        grown.lastUpdateTime = 2000L;
        shadowOf(ctx.getPackageManager()).installPackage(grown);
        PackageScanner.checkInstalledApps(ctx);
        Notification perm = shadowOf(nm).getAllNotifications().get(0);
        assertTrue(perm.extras.getString(Notification.EXTRA_TITLE).endsWith(" קיבלה הרשאה חדשה"));
    }

    @Test
    public void newAppStartsBlockedWhenSoSet() {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        install("com.example.old", null, "android.permission.INTERNET");
        PackageScanner.checkInstalledApps(ctx);
        SettingsStore.get(ctx).prefs.edit().putBoolean("new_apps_blocked", true).commit();
        // The service is built without onCreate, so the settings store and firewall it needs are
        // set up here instead.
        ShieldVpnService service = Robolectric.buildService(ShieldVpnService.class).get();
        service.prefs = SettingsStore.get(ctx);
        service.firewall = new NetworkStateTracker(service);
        install("com.example.fresh", null, "android.permission.INTERNET");

        new PackageChangeTask(service, new Intent(Intent.ACTION_PACKAGE_ADDED), false, "com.example.fresh", null).run();

        AppRule rule = ShieldDatabase.loadAppRules().get("com.example.fresh");
        // With new_apps_blocked on, the new app is blocked on both networks, and its alert offers
        // to allow it rather than to block it.
        assertTrue(rule.blockWifi && rule.blockMobile);
        Notification added = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("לאפשר אינטרנט", added.actions[0].title.toString());
    }

    @Test
    public void cameraWithScreenOffAlertsAfterFiveSecondsAndIsLogged() throws Exception {
        shadowOf(ctx.getSystemService(PowerManager.class)).setIsInteractive(false);
        CameraAlertCallback callback = new CameraAlertCallback(ctx);
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);

        callback.onCameraUnavailable("0");
        // After four simulated seconds no alert has been posted; the fifth second posts it.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("sensors", n.getChannelId());
        assertEquals("המצלמה פועל כשהמסך כבוי", n.extras.getString(Notification.EXTRA_TITLE));

        // Ending camera use writes a sensor_log row marked screen_off and an event row. These are
        // written asynchronously, so they are polled for up to 10 seconds.
        callback.onCameraAvailable("0");
        Object kind = null;
        for (long end = System.currentTimeMillis() + 10_000; kind == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            kind = query("SELECT kind FROM sensor_log WHERE screen_off=1");
        }
        assertEquals("camera", kind);
        assertNotNull(query("SELECT msg FROM events WHERE kind='sensor'"));
    }
}
