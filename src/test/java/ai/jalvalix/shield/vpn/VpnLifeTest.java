/*
 * Drives the VPN service's life through each entry point: the Home buttons, the notification
 * actions, the quick settings tile, the boot and watchdog receivers, and revocation. setUp readies
 * the database and settings and grants VPN consent. tearDown stops and destroys whatever the
 * static ShieldVpnService.instance still holds, so no running service carries into the next test.
 * Notification titles are read back by id: 1 holds the running or paused status and 2 the problem
 * notice.
 */
package ai.jalvalix.shield.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.jalvalix.shield.ActionReceiver;
import ai.jalvalix.shield.StartApp;
import ai.jalvalix.shield.keep.BootReceiver;
import ai.jalvalix.shield.keep.ShieldTile;
import ai.jalvalix.shield.keep.WatchdogReceiver;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import app.db.ShieldDatabase;
import common.SettingsStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;
import java.util.concurrent.TimeUnit;
import tun.TunDevice;

/** Protection on and off, pause, tile, boot and watchdog, revoke. */
@RunWith(RobolectricTestRunner.class)
public class VpnLifeTest {
    private Application app;
    private SettingsStore prefs;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShieldDatabase.init(app);
        prefs = SettingsStore.get(app);
        // The LAN ranges of WatchdogUtils.buildRoutes are hidden strings; a start with LAN bypass on fails.
        prefs.putBoolean("lan_bypass", false);
        notifications = app.getSystemService(NotificationManager.class);
        // A null prepare result means consent is granted, so each test has permission unless it
        // sets an intent itself.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() {
        ShieldVpnService service = ShieldVpnService.instance;
        // Only a test that started the service leaves an instance; it is stopped first and then
        // destroyed.
        if (service != null) {
            service.stopVpn();
            service.onDestroy();
        }
    }

    /**
     * Creates and starts the service the way startService would, with the start action;
     * startCommand(0, 1) passes no flags and start id 1.
     */
    private ShieldVpnService start() {
        return Robolectric.buildService(ShieldVpnService.class, new Intent().setAction("com.example.shield.START"))
                .create().startCommand(0, 1).get();
    }

    private String title(int id) {
        Notification n = shadowOf(notifications).getNotification(id);
        // Returns null when nothing is posted under the id, which the tests use to prove a
        // notification was cancelled.
        return n == null ? null : n.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void homeTurnOnStartsTheServiceAndTurnOffStopsIt() throws Exception {
        Activity home = StartApp.launch(null, null);
        StartApp.click(home, "להפעיל");
        ShieldVpnService service = ShieldVpnService.instance;
        assertNotNull(service);
        assertTrue(service.running);
        // A non-null TunDevice.last shows that this start created a tunnel device.
        assertNotNull(TunDevice.last);
        assertEquals("מגן פעיל", title(1));
        // The Home status line updates after a delay, so the main looper is advanced two seconds
        // before the line is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(StartApp.visible(home).stream().anyMatch(line -> line.contains("מגן פעיל")));

        StartApp.click(home, "לכבות");
        assertFalse(service.running);
        assertNull(title(1));
        // The default of true makes this fail if the key was never written, so turning off must
        // store false.
        assertFalse(prefs.prefs.getBoolean("enabled", true));
    }

    @Test
    public void notificationActionPausesAndResumes() {
        start();
        new ActionReceiver().onReceive(app, new Intent("ai.jalvalix.shield.PAUSE"));
        assertTrue(prefs.isPaused());
        assertEquals("ההגנה מושהית", title(1));
        new ActionReceiver().onReceive(app, new Intent("ai.jalvalix.shield.RESUME"));
        assertFalse(prefs.isPaused());
        assertEquals("מגן פעיל", title(1));
    }

    @Test
    public void tileStartsAndStops() {
        // With no service running, the first click can only start it, which shows up as the next
        // started-service intent.
        ShieldTile tile = Robolectric.buildService(ShieldTile.class).create().get();
        tile.onClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ShieldVpnService.class.getName(), started.getComponent().getClassName());
        // Starts the service for real, so the second click finds a running instance and stops it.
        ShieldVpnService service = start();
        tile.onClick();
        assertFalse(service.running);
    }

    @Test
    public void bootWithoutConsentPostsProblemAndWatchdogRestarts() {
        prefs.putBoolean("enabled", true);
        // A non-null prepare result means consent is missing, so boot must not start the service
        // and posts notice 2 instead.
        ShadowVpnService.setPrepareResult(new Intent());
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals("ההגנה כבויה", title(2));
        assertNull(shadowOf(app).getNextStartedService());

        ShadowVpnService.setPrepareResult(null);
        // Once consent is granted, the watchdog alone brings the service back, with protection
        // still marked enabled.
        new WatchdogReceiver().onReceive(app, new Intent());
        assertEquals(ShieldVpnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void revokePostsProblemAndStops() {
        ShieldVpnService service = start();
        // Revocation by the system must both stop the service and post notice 2.
        service.onRevoke();
        assertFalse(service.running);
        assertEquals("ההגנה כבויה", title(2));
    }
}
