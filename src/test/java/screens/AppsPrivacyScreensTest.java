/*
 * Drives the Apps tab, an app's page, the tracker scan and the alerts tab through the launched
 * screens, then checks both the drawn text and what ShieldDatabase and the firewall hold. setUp
 * installs two non-system apps whose APKs each contain one class name. The first app's class is
 * one the scan counts as a tracker; the other app's class is not. The screens load on background
 * threads, so every check after an action goes through await(), which polls. The privacy tabs have
 * no text of their own, so they are found by their position.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.jalvalix.shield.StartApp;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.db.AppRule;
import app.db.DbRunnable;
import app.db.ShieldDatabase;
import compose.host.Ui;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Apps tab, the app page's firewall switches, the tracker scan and the alerts tab, as drawn. */
@RunWith(RobolectricTestRunner.class)
public class AppsPrivacyScreensTest {
    /**
     * The application context, set in setUp. The database and the fake APK files both use it.
     */
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // The database is opened before the apps are installed and before any screen is launched.
        ShieldDatabase.init(ctx);
        // Uids 10501 and 10502 identify the two apps. The firewall check later looks its rule up
        // by 10501.
        install("com.example.chat", 10501, "Lcom/appsflyer/AppsFlyerLib;");
        install("com.example.maps", 10502, "Lcom/example/maps/Main;");
    }

    /** Installs a non-system app whose APK holds one class descriptor. */
    private void install(String pkg, int uid, String classDescriptor) throws Exception {
        File apk = new File(ctx.getCacheDir(), pkg + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            // The entry starts with the dex magic, "dex\n035\0", followed by the descriptor ending
            // in NUL, which is enough for a scan that searches the raw bytes of classes.dex.
            zip.write(("dex\n035\0" + classDescriptor + "\0").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        // Each app asks for INTERNET and is marked as granted it.
        pi.requestedPermissions = new String[]{"android.permission.INTERNET"};
        pi.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.uid = uid;
        pi.applicationInfo.sourceDir = apk.getPath();
        shadowOf(ctx.getPackageManager()).installPackage(pi);
    }

    /** Lets the loaders (background threads) and the main looper run until text shows, for at most 10 s. */
    private static View await(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // Polls every 50 ms for up to 10 s. On timeout it returns null, so the caller's
        // assertNotNull fails.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            StartApp.idle();
            if (Ui.find(root, text) != null) {
                return Ui.find(root, text);
            }
        }
        return null;
    }

    /** Clicks the privacy screen's n-th tab (their labels are hidden strings, so they are told apart by place). */
    private static void privacyTab(Activity activity, int n) {
        List<View> tabs = new ArrayList<>();
        collectBlankTabs(activity.getWindow().getDecorView(), tabs);
        // Throws IndexOutOfBoundsException if fewer than n+1 blank tabs were found.
        tabs.get(n).performClick();
        StartApp.idle();
    }

    private static void collectBlankTabs(View v, List<View> out) {
        // Matches empty TextViews whose parent can be clicked and adds the parent. Switches are
        // also TextViews and are left out. Tree order decides each tab's index.
        if (v instanceof TextView && !(v instanceof CompoundButton) && ((TextView) v).getText().length() == 0
                && ((View) v.getParent()).isClickable()) {
            out.add((View) v.getParent());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectBlankTabs(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void appsTabListsAppsAndWifiChipBlocksOne() throws Exception {
        // The service is created but never started, so its firewall exists without a tunnel.
        ShieldVpnService service = Robolectric.buildService(ShieldVpnService.class).create().get();
        Activity activity = StartApp.launch("apps", null);
        assertNotNull(await(activity, "com.example.chat"));
        assertNotNull(Ui.find(activity.getWindow().getDecorView(), "com.example.maps"));
        // The app's own package is not listed.
        assertNull(Ui.find(activity.getWindow().getDecorView(), ctx.getPackageName()));

        // Clicks the first "Wi-Fi" label in the screen, which the next checks show belongs to
        // com.example.chat.
        StartApp.click(activity, "Wi-Fi");

        AppRule rule = ShieldDatabase.loadAppRules().get("com.example.chat");
        assertTrue(rule.blockWifi);
        assertFalse(rule.blockMobile);
        assertNotNull(await(activity, "Wi-Fi ✗"));
        Object firewallRule = null;
        // The rule reaches the firewall on another thread, so the uid's entry is polled for up to
        // 10 s. The Map is cast raw because of how appStates is typed.
        for (long end = System.currentTimeMillis() + 10_000; firewallRule == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            firewallRule = ((Map) service.getFirewall().appStates).get(10501);
        }
        assertTrue(((AppRule) firewallRule).blockWifi);
    }

    @Test
    public void appPageCellularSwitchStoresTheRule() throws Exception {
        // The second argument picks which app's page opens.
        Activity activity = StartApp.launch("app", "com.example.maps");
        assertNotNull(await(activity, "חסימה בסלולר"));

        StartApp.click(activity, "חסימה בסלולר");

        AppRule rule = ShieldDatabase.loadAppRules().get("com.example.maps");
        assertTrue(rule.blockMobile);
        assertFalse(rule.blockWifi);
    }

    @Test
    public void scanOfAllAppsFillsTrackerCacheAndPrivacyList() throws Exception {
        Activity activity = StartApp.launch("privacy", null);
        assertNotNull(await(activity, "com.example.chat"));
        // Tab 2 holds the scan. Tab 0, opened later, holds the per-app list.
        privacyTab(activity, 2);
        StartApp.click(activity, "לסרוק את כל האפליקציות");

        assertNotNull(await(activity, "העוקבים הנפוצים אצלך"));
        assertNotNull(await(activity, "AppsFlyer"));
        // An app that was scanned with nothing found is stored as an empty list, which prints as
        // "[]". An app that was never scanned would give "null" instead.
        assertEquals("[]", String.valueOf(ShieldDatabase.loadTrackerCache().get("com.example.maps")));
        // Only the one tracker class written into the chat APK is counted.
        assertEquals(1, ShieldDatabase.loadTrackerCache().get("com.example.chat").size());
        privacyTab(activity, 0);
        assertNotNull(await(activity, "1 עוקבים · שימוש אחרון: אף פעם"));
        // After the scan, the hint that nothing has been scanned yet must be gone.
        assertNull(Ui.find(activity.getWindow().getDecorView(), "עוד לא נסרקו עוקבים בכל האפליקציות: לשונית ״עוקבים״ > לסרוק."));
    }

    @Test
    public void alertsTabListsANewAppEvent() throws Exception {
        ShieldDatabase.logError("new_app", "הותקנה: com.example.chat");
        ShieldDatabase.logError("dns", "not an alert");
        // Runs the same DbRunnable(1) that drains the log, so the queued entries are written
        // before the screen reads them.
        new DbRunnable(1).run();
        Activity activity = StartApp.launch("privacy", null);
        privacyTab(activity, 3);

        assertNotNull(await(activity, "הותקנה: com.example.chat"));
        // Only the "new_app" kind counts as an alert. The "dns" entry is kept off the tab.
        assertNull(Ui.find(activity.getWindow().getDecorView(), "not an alert"));
    }
}
