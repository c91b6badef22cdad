/*
 * Checks how the domain matcher ranks its sources. A user allow entry beats a user block entry and
 * any list block; a list allow rule beats blocks from every list; the canary name is always
 * blocked. It also checks which lines of a filter file count as domain rules and which of those
 * cover subdomains. Verdicts are compared whole, so both the source label and the blocked flag are
 * checked.
 */
package app.lists;

import static org.junit.Assert.assertEquals;

import app.monitor.HostList;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DomainMatcherVerdictTest {

    private static FilterFile list(String id, String text) throws IOException {
        return FilterFile.compile(id, new StringReader(text));
    }

    /**
     * Builds the matcher with one user block host and one user allow host, then the compiled lists
     * in the order given.
     */
    private static DomainMatcher matcher(String block, String allow, FilterFile... files) {
        return new DomainMatcher(Arrays.asList(files), new HostList(Collections.singletonList(block)),
                new HostList(Collections.singletonList(allow)));
    }

    @Test
    public void userAllowBeatsUserAndListBlocks() throws IOException {
        DomainMatcher m = matcher("example.com", "ok.example.com", list("a", "||example.com^\n"));
        assertEquals(new Verdict("allow:user", false), m.match("ok.example.com"));
        assertEquals(new Verdict("allow:user", false), m.match("x.ok.example.com"));
        // The name is also blocked by list "a", yet the verdict is labelled "user".
        assertEquals(new Verdict("user", true), m.match("bad.example.com"));
    }

    @Test
    public void ruleKindsAndSubdomains() throws IOException {
        // none.invalid is never looked up, so the user entries do not affect these verdicts.
        DomainMatcher m = matcher("none.invalid", "none.invalid",
                list("a", "! comment\n||ads.test^$third-party\n0.0.0.0 track.test pixel.test # hosts\nplain.test\n"
                        + "*.wild.test\nshop.test##.banner\n||cdn.test/path\n"));
        assertEquals(new Verdict("a", true), m.match("ads.test"));
        // A rule with a $ option still blocks the name and all its subdomains.
        assertEquals(new Verdict("a", true), m.match("x.y.ads.test"));
        assertEquals(new Verdict("a", true), m.match("pixel.test"));
        assertEquals(new Verdict("a", true), m.match("a.wild.test"));
        // Hosts and plain entries name one host only.
        assertEquals(DomainMatcher.PASS, m.match("sub.track.test"));
        assertEquals(DomainMatcher.PASS, m.match("www.plain.test"));
        // Cosmetic and path rules are not domain rules.
        assertEquals(DomainMatcher.PASS, m.match("shop.test"));
        assertEquals(DomainMatcher.PASS, m.match("cdn.test"));
    }

    @Test
    public void listAllowRulesBeatEveryListsBlocks() throws IOException {
        DomainMatcher m = matcher("none.invalid", "none.invalid",
                list("first", "||ads.test^\n"), list("second", "@@||good.ads.test^\n||other.test^\n"));
        assertEquals(new Verdict("allow:second", false), m.match("cdn.good.ads.test"));
        assertEquals(new Verdict("first", true), m.match("bad.ads.test"));
        assertEquals(new Verdict("second", true), m.match("other.test"));
    }

    @Test
    public void canaryIsAlwaysBlocked() {
        DomainMatcher m = matcher("none.invalid", "use-application-dns.net");
        // The canary name is also the user allow entry here, and it is still blocked.
        assertEquals(new Verdict("canary", true), m.match("use-application-dns.net"));
        assertEquals(DomainMatcher.PASS, DomainMatcher.EMPTY.match("example.com"));
    }
}
