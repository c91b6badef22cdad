/*
 * Checks that a per-network app rule follows the active network. A DNS query through the tunnel
 * links the app's server address to its name. A Wi-Fi capabilities change then makes the firewall
 * refuse the app, and a cellular one lets it through. The refusal is checked in conn_log, which
 * records the resolved name, because that row is written asynchronously.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.NetworkCapabilities;
import app.db.AppRule;
import app.db.ShieldDatabase;
import app.dns.DnsCodec;
import common.SettingsStore;
import java.net.InetAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;
import tun.TunDevice;
import upstream.LocalDnsServer;

/** An app blocked on Wi-Fi only is refused while the network is Wi-Fi, logged under the name it resolved, and let through on mobile. */
@RunWith(RobolectricTestRunner.class)
public class NetworkFirewallTest {
    /**
     * Builds capabilities for a single transport and marks them not roaming, so only the transport
     * differs between the two network changes.
     */
    private static NetworkCapabilities network(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        return caps;
    }

    @Test
    public void wifiRuleFollowsTheNetwork() throws Exception {
        SettingsStore prefs = SettingsStore.get(RuntimeEnvironment.getApplication());
        prefs.putBoolean("lan_bypass", false); // its LAN ranges are hidden strings
        prefs.putString("upstream_preset", "custom");
        prefs.putString("custom_upstreams", "::ffff:127.0.0.24");
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.chat";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.uid = 10150;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ShieldDatabase.init(RuntimeEnvironment.getApplication());
        // The app's rule blocks Wi-Fi and not mobile data.
        ShieldDatabase.saveAppRule(new AppRule("com.example.chat", true, false, 0));
        // The local resolver runs for the whole test and is closed after the service stops.
        try (LocalDnsServer upstream = new LocalDnsServer("::ffff:127.0.0.24").add("chat.example", "192.0.2.10")) {
            ShadowVpnService.setPrepareResult(null);
            ShieldVpnService service = Robolectric.buildService(ShieldVpnService.class, new Intent()).create().startCommand(0, 1).get();
            // Rule states are refreshed after start so the saved rule is in force.
            service.getFirewall().updateAppStates();
            byte[] query = DnsCodec.buildQuery(9, 1, "chat.example");
            TunDevice.last.send(DnsCodec.buildUdpPacket(5353, 53, 0, query.length, new byte[]{10, 111, (byte) 222, 1},
                    new byte[]{10, 111, (byte) 222, 53}, query));
            TunDevice.last.receive(5000);
            NetworkChangeCallback callback = new NetworkChangeCallback(service);
            InetAddress server = InetAddress.getByName("192.0.2.10");

            callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), network(NetworkCapabilities.TRANSPORT_WIFI));
            // Protocol 6 is TCP; a connection to port 443 is refused while the network is Wi-Fi.
            assertFalse(service.isConnectionAllowed(10150, 6, server, 443, false));
            String logged = "";
            // The conn_log row is written asynchronously, so it is polled for about 5 seconds;
            // "chat.example 1" means the host name and the blocked flag.
            for (int i = 0; i < 50 && logged.isEmpty(); i++) {
                Thread.sleep(100);
                try (Cursor c = ShieldDatabase.database().rawQuery("SELECT host, blocked FROM conn_log WHERE uid=?", new String[]{"10150"})) {
                    logged = c.moveToFirst() ? c.getString(0) + " " + c.getInt(1) : "";
                }
            }
            assertEquals("chat.example 1", logged);

            callback.onCapabilitiesChanged(ShadowNetwork.newInstance(2), network(NetworkCapabilities.TRANSPORT_CELLULAR));
            // After the switch to cellular the same connection is allowed, because the rule does
            // not block mobile data.
            assertTrue(service.isConnectionAllowed(10150, 6, server, 443, false));
            service.stopVpn();
        }
    }
}
