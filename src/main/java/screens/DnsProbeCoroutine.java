/*
 * Coroutine body that runs one timed DNS lookup for "example.com" through the running VPN
 * service's resolver and returns a status string. On success the string names the route and the
 * elapsed milliseconds, on failure it holds the resolver's last error, and with no service
 * instance it is a fixed message. f builds a fresh instance through k and runs m with the unit
 * value.
 */
package screens;

import ai.jalvalix.shield.vpn.ShieldVpnService;

import app.check.WatchdogUtils;

import app.dns.DnsCodec;
import app.dns.DnsQuestion;
import app.dns.DnsResolver;
import app.dns.DnsResult;


public final class DnsProbeCoroutine extends x1.i_2 implements D1.e_2 {
    @Override
    public final Object f(Object obj, Object obj2) {
        return ((DnsProbeCoroutine) k((N1.w_2) obj, (v1.c_2) obj2)).m(r1.m_2.a);
    }

    @Override
    public final v1.c_2 k(Object obj, v1.c_2 context) {
        return new DnsProbeCoroutine(2, context);
    }

    @Override
    public final Object m(Object obj) {
        WatchdogUtils.rethrowFailure(obj);
        ShieldVpnService service = ShieldVpnService.instance;
        if (service != null) {
            // Times one lookup through the running resolver, starting from an empty cache
            byte[] query = DnsCodec.buildQuery(20817, 1, "example.com");
            // The start time is taken before the cache is cleared, so the figure also includes
            // clearing and parsing, not only resolve.
            long val = System.currentTimeMillis();
            service.getResolver().cache.clear();
            DnsResolver resolver = service.getResolver();
            DnsQuestion question = DnsCodec.parseRecord(query);
            E1.j_2.b(question);
            DnsResult res = resolver.resolve(query, question);
            String msg;
            // A null result is the failure case.
            if (res == null) {
                msg = "נכשל: " + service.getResolver().lastErrorMessage;
            } else {
                msg = "עובד דרך " + res.via + " ("
                        + (System.currentTimeMillis() - val) + " מ״ש)";
            }
            if (msg != null) {
                return msg;
            }
        }
        return "ההגנה כבויה";
    }

    public DnsProbeCoroutine(int i, v1.c_2 continuation) {
        super(i, continuation);
    }
}
