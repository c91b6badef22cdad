/*
 * Checks three DNS rules of the running VPN service end to end: blocking by a listed CNAME target,
 * falling back to the network's DNS server, and dropping DNS over TLS. Each test fills
 * SettingsStore, starts the service through start(), and then either sends a real UDP query into
 * the newest TunDevice with ask() or calls redirectDns directly. Settings changed after start()
 * are read by the running service, so one test can check a rule both on and off. Each test stops
 * the service at the end.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ai.jalvalix.shield.vpn.ShieldVpnService;
import android.content.Intent;
import android.net.LinkProperties;
import app.dns.DnsAnswer;
import app.dns.DnsCodec;
import common.SettingsStore;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowVpnService;
import tun.TunDevice;
import upstream.LocalDnsServer;

/** The answer options and anti-bypass: CNAME check, network-DNS fallback, DNS over TLS dropped. */
@RunWith(RobolectricTestRunner.class)
public class TunnelDnsRulesTest {
    /**
     * Builds a DNS query, wraps it in an IPv4/UDP packet, writes it into the tunnel, and parses
     * the reply. The test fails if no reply comes back.
     */
    private static DnsAnswer ask(TunDevice tun, String name) throws Exception {
        // The query id is 77 and the type is 1, which is an A record, so the answers compared
        // below are IPv4 addresses.
        byte[] query = DnsCodec.buildQuery(77, 1, name);
        tun.send(DnsCodec.buildUdpPacket(5353, 53, 0, query.length, new byte[]{10, 111, (byte) 222, 1},
                new byte[]{10, 111, (byte) 222, 53}, query));
        byte[] reply = tun.receive(10000);
        assertNotNull(reply);
        // Skips 28 bytes: a 20-byte IPv4 header with no options plus an 8-byte UDP header, which
        // leaves only the DNS message.
        return DnsCodec.parseResponse(Arrays.copyOfRange(reply, 28, reply.length));
    }

    /**
     * Points the service at one custom upstream, starts it, and loads its rules before any query
     * is sent.
     */
    private static ShieldVpnService start(SettingsStore prefs, String server) {
        prefs.putBoolean("lan_bypass", false); // its LAN ranges are hidden strings
        prefs.putString("upstream_preset", "custom");
        prefs.putString("custom_upstreams", server);
        // A null prepare result means the VPN counts as already allowed, so startCommand can build
        // the tunnel without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        ShieldVpnService service = Robolectric.buildService(ShieldVpnService.class, new Intent()).create().startCommand(0, 1).get();
        // Called right after start so that rule lists, such as user_block, are in place before the
        // first query.
        service.loadRules();
        return service;
    }

    /** "חשיפת עוקבים מוסווים (CNAME)": an unlisted name whose CNAME target is listed gets the blocked answer. */
    @Test
    public void listedCnameTargetIsBlocked() throws Exception {
        SettingsStore prefs = SettingsStore.get(RuntimeEnvironment.getApplication());
        prefs.putStringList("user_block", List.of("tracker.example"));
        // The server listens on an IPv4-mapped IPv6 address and knows only the listed name. The
        // two unlisted names reach it only as aliases of that name.
        try (LocalDnsServer upstream = new LocalDnsServer("::ffff:127.0.0.23").add("tracker.example", "192.0.2.9")) {
            upstream.aliases.put("shop.example", "tracker.example");
            upstream.aliases.put("blog.example", "tracker.example");
            ShieldVpnService service = start(prefs, "::ffff:127.0.0.23");
            // With the check on by default, shop.example is blocked because its alias target is
            // listed, and the blocked answer is 0.0.0.0.
            assertEquals(List.of("0.0.0.0"), ask(TunDevice.last, "shop.example").getAddresses());
            prefs.putBoolean("cname_check", false);
            // This uses a name different from the first query. With the check off, the alias is
            // followed and the real address comes back.
            assertEquals(List.of("192.0.2.9"), ask(TunDevice.last, "blog.example").getAddresses());
            service.stopVpn();
        }
    }

    /** "גיבוי ל-DNS של הרשת": the network's own DNS server answers when the chosen one does not. */
    @Test
    public void networkDnsAnswersWhenTheServerFails() throws Exception {
        SettingsStore prefs = SettingsStore.get(RuntimeEnvironment.getApplication());
        try (LocalDnsServer network = new LocalDnsServer("::ffff:127.0.0.21").add("site.example", "192.0.2.8")) {
            // No server listens on the chosen upstream, so every answer must come from the network
            // DNS that is supplied below.
            ShieldVpnService service = start(prefs, "::ffff:127.0.0.22"); // nothing listens there
            LinkProperties link = new LinkProperties();
            link.addDnsServer(InetAddress.getByName("127.0.0.21"));
            new NetworkChangeCallback(service).onLinkPropertiesChanged(ShadowNetwork.newInstance(1), link);
            // Read only after the callback has run, so the queries go into the device that exists
            // at that point.
            TunDevice tun = TunDevice.last;

            assertEquals(List.of("192.0.2.8"), ask(tun, "site.example").getAddresses());
            prefs.putBoolean("fallback_network_dns", false);
            // With the fallback off and the chosen server silent, the reply code is 2.
            assertEquals(2, ask(tun, "other.example").rcode); // SERVFAIL
            service.stopVpn();
        }
    }

    /** "לחסום עקיפה של הסינון": a flow to DNS over TLS (port 853) is dropped, and let through with the switch off. */
    @Test
    public void dnsOverTlsIsDroppedUnlessBypassIsAllowed() throws Exception {
        SettingsStore prefs = SettingsStore.get(RuntimeEnvironment.getApplication());
        ShieldVpnService service = start(prefs, "::ffff:127.0.0.25");
        InetAddress server = InetAddress.getByName("192.0.2.53");
        // Protocol 6 is TCP. Port 853 gives null, meaning the flow is dropped, while port 443 on
        // the same host is still redirected.
        assertNull(service.redirectDns(6, server, 853));
        assertNotNull(service.redirectDns(6, server, 443));
        prefs.putBoolean("block_dns_bypass", false);
        // With the setting off, a flow to port 853 is redirected instead of dropped. This call
        // passes protocol 17, which is UDP.
        assertNotNull(service.redirectDns(17, server, 853));
        service.stopVpn();
    }
}
