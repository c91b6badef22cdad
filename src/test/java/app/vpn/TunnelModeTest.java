/*
 * Checks that switching on light mode in the Settings screen makes the running service build a new
 * tunnel whose only route is the DNS address. The newest TunDevice holds the config lines that the
 * builder recorded, and routes() keeps only the "route " lines. The test starts the service,
 * clicks the switch by its label, and polls until TunDevice.last points to a different device.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import ai.jalvalix.shield.StartApp;
import ai.jalvalix.shield.vpn.ShieldVpnService;
import android.app.Activity;
import android.content.Intent;
import common.SettingsStore;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;
import tun.TunDevice;

/** "מצב קל (DNS בלבד)" switched on in Settings rebuilds the running tunnel with only the DNS route. */
@RunWith(RobolectricTestRunner.class)
public class TunnelModeTest {
    /**
     * Keeps config lines that begin with "route "; address, exclude, dns and disallow lines are
     * dropped.
     */
    private static List<String> routes(TunDevice tun) {
        return tun.config.stream().filter(line -> line.startsWith("route ")).collect(Collectors.toList());
    }

    @Test
    public void lightModeRebuildsTheTunnelWithTheDnsRouteOnly() throws Exception {
        SettingsStore.get(RuntimeEnvironment.getApplication()).putBoolean("lan_bypass", false); // hidden LAN ranges
        ShadowVpnService.setPrepareResult(null);
        ShieldVpnService service = Robolectric.buildService(ShieldVpnService.class, new Intent()).create().startCommand(0, 1).get();
        TunDevice full = TunDevice.last;
        assertTrue(routes(full).toString(), routes(full).contains("route 0.0.0.0/0"));

        Activity activity = StartApp.launch("settings", null);
        StartApp.click(activity, "מצב קל (DNS בלבד)");
        // Waits at most 50 × 100 ms, about 5 s, for the rebuild. The loop ends early once a new
        // device is seen.
        for (int i = 0; i < 50 && TunDevice.last == full; i++) {
            Thread.sleep(100);
            StartApp.idle();
        }
        // A new device object proves that the tunnel was rebuilt rather than the old one being
        // changed.
        assertNotSame(full, TunDevice.last);
        assertEquals(List.of("route 10.111.222.53/32"), routes(TunDevice.last));
        service.stopVpn();
    }
}
