/*
 * Drives a running tunnel service end to end through its tun device. DNS queries go in as UDP
 * packets and the answers, the query cache, the upstream lookups and the log rows are checked.
 * Hand-built TCP segments check the per-app blocking, the forwarding to a loopback echo server,
 * and the first-online alert for a new app. Every test shares the service, settings store and
 * local upstream resolver that setUp creates and tearDown stops.
 */
package app.dns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.jalvalix.shield.ActionReceiver;
import ai.jalvalix.shield.vpn.ShieldVpnService;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import app.db.ShieldDatabase;
import app.vpn.PackageChangeTask;
import common.SettingsStore;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;
import tun.ShadowOwnerConnectivityManager;
import tun.TunDevice;
import upstream.LocalDnsServer;

/** What the tunnel does to the packets that enter it. */
@RunWith(RobolectricTestRunner.class)
public class TunnelTrafficTest {
    /**
     * APP is the source address of every packet the tests send. DNS is the tunnel's resolver
     * address. LOOPBACK is where the TCP segments go, so allowed flows reach the local echo
     * server.
     */
    private static final byte[] APP = {10, 111, (byte) 222, 1};
    private static final byte[] DNS = {10, 111, (byte) 222, 53};
    private static final byte[] LOOPBACK = {127, 0, 0, 1};

    private Application application;
    private SettingsStore prefs;
    private LocalDnsServer upstream;
    private ShieldVpnService service;
    private TunDevice tun;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        ShieldDatabase.init(application);
        prefs = SettingsStore.get(application);
        // The custom preset sends upstream lookups to the local server chosen below.
        prefs.putBoolean("lan_bypass", false);
        prefs.putString("upstream_preset", "custom");
        // A loopback address of its own, so parallel runs do not meet on port 53; the setting takes it
        // as an IPv4-mapped IPv6 literal.
        String server = "127.53." + new java.util.Random().nextInt(250) + "." + (1 + new java.util.Random().nextInt(250));
        prefs.putString("custom_upstreams", "::ffff:" + server);
        // ads.example is the only user-blocked name; site.example is resolved upstream.
        prefs.putStringList("user_block", List.of("ads.example"));
        // The local resolver answers only these two names, and it records every name it is asked
        // so the cache can be checked.
        upstream = new LocalDnsServer(server).add("site.example", "192.0.2.7").add("forcesafesearch.google.com", "216.239.38.120");
        // Reset on every run because the TCP tests set it to the uid they need.
        ShadowOwnerConnectivityManager.ownerUid = -1;
        // A null prepare result lets the service start without a consent step.
        ShadowVpnService.setPrepareResult(null);
        // The service is created and started, so it opens the tun device the tests read and write.
        service = Robolectric.buildService(ShieldVpnService.class, new Intent()).create().startCommand(0, 1).get();
        service.loadRules();
        tun = TunDevice.last;
    }

    @After
    public void tearDown() {
        service.stopVpn();
        service.onDestroy();
        upstream.close();
    }

    private DnsAnswer ask(String name) throws Exception {
        byte[] query = DnsCodec.buildQuery(4242, 1, name);
        tun.send(DnsCodec.buildUdpPacket(5353, 53, 0, query.length, APP, DNS, query));
        // Waits up to 5000 ms; a missing reply fails the test instead of hanging it.
        byte[] reply = tun.receive(5000);
        assertNotNull(reply);
        // Drops the 20-byte IPv4 header and 8-byte UDP header before parsing the DNS message.
        return DnsCodec.parseResponse(java.util.Arrays.copyOfRange(reply, 28, reply.length));
    }

    private int loggedAction(String name) throws Exception {
        // Logging is asynchronous, so the newest row for the name is polled up to 50 times at 100
        // ms, about 5 seconds, before giving up with -1.
        for (int i = 0; i < 50; i++) {
            try (Cursor c = ShieldDatabase.database().rawQuery("SELECT action FROM dns_log WHERE name=? ORDER BY t DESC", new String[]{name})) {
                if (c.moveToFirst()) {
                    return c.getInt(0);
                }
            }
            Thread.sleep(100);
        }
        return -1;
    }

    @Test
    public void listedDomainGetsTheBlockedAnswerInEachForm() throws Exception {
        DnsAnswer answer = ask("ads.example");
        assertEquals(0, answer.rcode);
        assertEquals("0.0.0.0", answer.getAddresses().get(0));
        assertEquals(1, loggedAction("ads.example"));
        // The changed block_response setting takes effect on the next query, without restarting
        // the service.
        prefs.putString("block_response", "nxdomain");
        assertEquals(3, ask("ads.example").rcode);
        prefs.putString("block_response", "refused");
        assertEquals(5, ask("ads.example").rcode);
    }

    @Test
    public void unlistedDomainIsResolvedUpstreamThenCached() throws Exception {
        assertEquals(List.of("192.0.2.7"), ask("site.example").getAddresses());
        assertEquals(List.of("192.0.2.7"), ask("site.example").getAddresses());
        // The second answer comes from the cache, so the upstream server saw the name only once,
        // and the newest log row carries action 2.
        assertEquals(1, upstream.asked.stream().filter("site.example"::equals).count());
        assertEquals(2, loggedAction("site.example"));
    }

    @Test
    public void safeSearchRewritesGoogle() throws Exception {
        prefs.putBoolean("safe_search", true);
        // With safe search on, the answer is the address the local server gives for
        // forcesafesearch.google.com, logged with action 3.
        assertEquals(List.of("216.239.38.120"), ask("www.google.com").getAddresses());
        assertEquals(3, loggedAction("www.google.com"));
    }

    private static byte[] segment(int srcPort, int dstPort, long seq, long ack, int flags, byte[] data) {
        // Builds a TCP segment from APP to the loopback port with a 65535-byte window; a null
        // payload counts as zero bytes.
        return DnsCodec.buildQueryPacketWithFlags(APP, srcPort, LOOPBACK, dstPort, seq, ack, flags, 65535, data, 0, data == null ? 0 : data.length, 0);
    }

    private static int flags(byte[] packet) {
        // Byte 33 is offset 13 of the TCP header after the 20-byte IPv4 header, and 0x3f keeps the
        // six flag bits.
        return packet[33] & 0x3f;
    }

    @Test
    public void blockedAppGetsResetAndAllowedFlowReachesEchoServer() throws Exception {
        try (ServerSocket echo = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The echo thread handles one connection and writes back what its first read returns.
            new Thread(() -> {
                try (Socket s = echo.accept(); InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
                    byte[] b = new byte[64];
                    int n = in.read(b);
                    out.write(b, 0, n);
                } catch (Exception ignored) {
                }
            }).start();
            int port = echo.getLocalPort();
            // Connections are attributed to uid 10123 from here on.
            ShadowOwnerConnectivityManager.ownerUid = 10123;
            // Under lockdown an app uid without a rule that allows it is blocked.
            prefs.putBoolean("lockdown", true);
            // A SYN (flag 2) is answered by RST|ACK (flag 20).
            tun.send(segment(40001, port, 1000, 0, 2, null));
            assertEquals(20, flags(tun.receive(5000)));

            prefs.putBoolean("lockdown", false);
            // A new source port starts a fresh flow, and this SYN is answered by SYN|ACK (18).
            tun.send(segment(40002, port, 2000, 0, 2, null));
            byte[] synAck = tun.receive(5000);
            assertEquals(18, flags(synAck));
            // The server's sequence number is at offset 24 (20 + 4); adding 1 gives the
            // acknowledgement that completes the handshake.
            long serverSeq = app.check.ShieldHelpers.readUnsignedIntBE(synAck, 24) + 1;
            tun.send(segment(40002, port, 2001, serverSeq, 16, null));
            // ACK (16) and then PSH|ACK (24) carry "ping" to the echo server.
            tun.send(segment(40002, port, 2001, serverSeq, 24, "ping".getBytes()));
            byte[] packet;
            do {
                packet = tun.receive(5000);
                assertNotNull(packet);
            } while (packet.length <= 40);
            assertArrayEquals("ping".getBytes(), java.util.Arrays.copyOfRange(packet, 40, packet.length));
        }
    }

    @Test
    public void firstConnectionOfAnAppPostsTheFirstOnlineAlert() throws Exception {
        // A new app that starts blocked: its first connection offers to allow it.
        prefs.putBoolean("new_apps_blocked", true);
        // Package 10200 is installed and then announced as added, so it gets a blocked rule before
        // it connects.
        PackageInfo fresh = new PackageInfo();
        fresh.packageName = "com.example.fresh";
        fresh.applicationInfo = new ApplicationInfo();
        fresh.applicationInfo.packageName = fresh.packageName;
        fresh.applicationInfo.uid = 10200;
        shadowOf(application.getPackageManager()).installPackage(fresh);
        new PackageChangeTask(service, new Intent(Intent.ACTION_PACKAGE_ADDED), false, fresh.packageName, null).run();
        ShadowOwnerConnectivityManager.ownerUid = 10200;
        // A SYN to port 9 from uid 10200; the reply is only awaited so the alert has been posted.
        tun.send(segment(40003, 9, 3000, 0, 2, null));
        tun.receive(5000);
        NotificationManager nm = application.getSystemService(NotificationManager.class);
        // The alert id is the low 16 bits of the package name's hash plus 1000, which is a value
        // from 1000 to 66535.
        Notification alert = shadowOf(nm).getNotification((fresh.packageName.hashCode() & 65535) + 1000);
        assertEquals("apps", alert.getChannelId());
        assertTrue(alert.extras.getString(Notification.EXTRA_TITLE).endsWith("מתחברת לאינטרנט בפעם הראשונה"));
        assertEquals(1, alert.actions.length);
        assertEquals("לאפשר אינטרנט", alert.actions[0].title.toString());
        // The allow action's saved intent is delivered straight to the receiver, which must clear
        // the Wi-Fi block.
        new ActionReceiver().onReceive(application, shadowOf(alert.actions[0].actionIntent).getSavedIntent());
        assertFalse(ShieldDatabase.loadAppRules().get(fresh.packageName).blockWifi);
        boolean logged = false;
        // The event row is written asynchronously, so it is polled for about 5 seconds.
        for (int i = 0; i < 50 && !logged; i++) {
            logged = ShieldDatabase.queryEvents(10, java.util.Set.of("first_online")).size() > 0;
            Thread.sleep(100);
        }
        assertTrue(logged);
    }
}
