/*
 * Checks that changes made on the Settings and log screens reach a running service's blocklist
 * verdicts. setUp creates the service, starts a reload and calls settle(). Each test then acts on
 * a screen and calls settle() again before asking service.getBlocklists().match. The screen size
 * is fixed by the @Config qualifier.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.jalvalix.shield.StartApp;
import ai.jalvalix.shield.vpn.ShieldVpnService;

import android.app.Activity;

import app.db.DnsLogInsert;
import app.db.ShieldDatabase;
import app.lists.Verdict;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lists card, My rules and the log row's "always block", through the app's screens to a running service's verdicts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class BlocklistsCardTest {
    private ShieldVpnService service;

    @Before
    public void setUp() throws Exception {
        service = Robolectric.buildService(ShieldVpnService.class).create().get();
        // The first reload must finish before the default lists give any verdict, which is why
        // settle() follows.
        service.startReload();
        settle();
    }

    /** Waits for the service's queued reloads, then for the screens. */
    private void settle() throws Exception {
        // An empty task is submitted after the queued reloads and waited on, so this returns once
        // the executor has reached it.
        service.taskExecutor.submit(() -> { }).get();
        StartApp.idle();
    }

    private Verdict verdict(String domain) {
        return service.getBlocklists().match(domain);
    }

    @Test
    public void listSwitchTurnedOffDropsItsVerdicts() throws Exception {
        // The domain is blocked at first by a list that is on by default. Clicking that list's
        // switch turns it off.
        assertTrue(verdict("stats.g.doubleclick.net").blocked);
        StartApp.click(StartApp.launch("settings", null), "HaGeZi Pro");
        settle();
        assertFalse(verdict("stats.g.doubleclick.net").blocked);
    }

    @Test
    public void myRulesSaveBlocksAndAllows() throws Exception {
        Activity activity = StartApp.launch("settings", null);
        // One line per domain. A listed domain also blocks its subdomains, as x.bad.example shows
        // below.
        StartApp.type(activity, "לחסום תמיד", "bad.example\nads.test");
        StartApp.type(activity, "לאפשר תמיד", "ok.bad.example");
        StartApp.click(activity, "שמירה");
        settle();
        assertEquals(new Verdict("user", true), verdict("x.bad.example"));
        assertEquals(new Verdict("user", true), verdict("ads.test"));
        // The allow entry wins over the blocked parent bad.example, and its source reads
        // "allow:user".
        assertEquals(new Verdict("allow:user", false), verdict("ok.bad.example"));
    }

    @Test
    public void alwaysBlockFromALogRow() throws Exception {
        // Writes one log row for tracker.example straight into the database, so the log screen has
        // a row to click.
        new DnsLogInsert(1000, "tracker.example", 1, 0, "", 12).invoke(ShieldDatabase.database());
        Activity log = StartApp.launch("log", null);
        StartApp.click(log, "tracker.example");
        // The row's action has the same label as the block field in Settings, and it adds the
        // domain to the user block rules.
        StartApp.click(log, "לחסום תמיד");
        settle();
        assertEquals(new Verdict("user", true), verdict("tracker.example"));
    }
}
