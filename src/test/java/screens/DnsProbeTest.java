/*
 * Checks that a custom upstream saved in Settings is used by the running service, and that the
 * server test button reports both success and failure. A local DNS server answers example.com on
 * an IPv4-mapped address. The test saves that address, probes, closes the server, and probes
 * again. probe() clicks the button and polls the visible text until the expected phrase shows.
 */
package screens;

import static org.junit.Assert.assertTrue;

import ai.jalvalix.shield.StartApp;
import ai.jalvalix.shield.vpn.ShieldVpnService;
import android.app.Activity;
import android.content.Intent;
import common.SettingsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;
import upstream.LocalDnsServer;

/** The custom server saved in Settings reaches the running resolver, and "בדיקת השרת" shows it works (the upstream stand-in). */
@RunWith(RobolectricTestRunner.class)
public class DnsProbeTest {
    /**
     * Polls up to 80 × 100 ms, about 8 s. It returns all visible lines joined by newlines, so the
     * caller can assert on the whole text and print it when it fails.
     */
    private static String probe(Activity activity, String expected) throws InterruptedException {
        StartApp.click(activity, "בדיקת השרת");
        // Starts empty, so the loop always runs at least one wait.
        String shown = "";
        for (int i = 0; i < 80 && !shown.contains(expected); i++) {
            Thread.sleep(100);
            StartApp.idle();
            shown = String.join("\n", StartApp.visible(activity));
        }
        return shown;
    }

    @Test
    public void testButtonShowsWorkingVia() throws Exception {
        SettingsStore prefs = SettingsStore.get(RuntimeEnvironment.getApplication());
        prefs.putBoolean("lan_bypass", false); // its LAN ranges are hidden strings
        try (LocalDnsServer upstream = new LocalDnsServer("::ffff:127.0.0.20").add("example.com", "192.0.2.1")) {
            ShadowVpnService.setPrepareResult(null);
            ShieldVpnService service = Robolectric.buildService(ShieldVpnService.class, new Intent()).create().startCommand(0, 1).get();
            Activity activity = StartApp.launch("settings", null);
            // "שרתים שלי" with an IPv6 literal for a loopback address of the stand-in's own, then "שמירה".
            StartApp.click(activity, "שרתים שלי");
            StartApp.type(activity, "שרתים שלי", "::ffff:127.0.0.20");
            StartApp.click(activity, "שמירה");
            String shown = probe(activity, "עובד דרך");
            assertTrue(shown, shown.contains("עובד דרך udp://127.0.0.20"));
            // The probe sends its query for example.com, which the server records in asked.
            assertTrue(upstream.asked.contains("example.com"));
            // With the server gone the probe reports the failure.
            upstream.close();
            // Clicks again. A closed server must now produce the failure phrase.
            shown = probe(activity, "נכשל: ");
            assertTrue(shown, shown.contains("נכשל: "));
            service.stopVpn();
            // The saved value outlives stopping the service and still contains the address that
            // was typed.
            assertTrue(prefs.prefs.getString("custom_upstreams", "").contains("127.0.0.20"));
        }
    }
}
