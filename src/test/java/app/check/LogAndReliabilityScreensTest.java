/*
 * Checks the DNS and connection lists on the log screen, their filters and search, the log options
 * in Settings, and the reliability screen. Rows go in through ShieldDatabase.enqueueLog and are
 * written by running DbRunnable on the test thread before a screen is launched. The screens load
 * on another dispatcher, so await polls the visible lines until an expected line appears or
 * leaves. count reads SQL counts straight from the database, and collect and icon find views by
 * text to check their colours and clicks.
 */
package app.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.jalvalix.shield.StartApp;
import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.db.ConnLogInsert;
import app.db.DbRunnable;
import app.db.DnsLogInsert;
import app.db.ShieldDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The log screen, its options in Settings, and the reliability ("diag") screen. */
@RunWith(RobolectricTestRunner.class)
public class LogAndReliabilityScreensTest {

    /**
     * Launching once sets up the app and its database; clearing dns_log keeps rows from other
     * tests out of each list and count.
     */
    @Before
    public void emptyLog() throws Exception {
        StartApp.launch(null, null);
        ShieldDatabase.database().execSQL("DELETE FROM dns_log");
    }

    @Test
    public void logListsFiltersSearchesAndIsDeleted() throws Exception {
        ShieldDatabase.enqueueLog(new DnsLogInsert(10123, "ads.example.com", 1, 1, "user", 3));
        ShieldDatabase.enqueueLog(new DnsLogInsert(10123, "news.example.org", 1, 0, "cache", 0));
        // Called right after enqueueLog so both rows are in the table before the log screen reads
        // it.
        new DbRunnable(1).run();
        Activity log = StartApp.launch("log", null);
        List<String> lines = await(log, "[button] news.example.org", true);
        assertTrue(lines.contains("[button] ads.example.com") && lines.contains("[button] החסימות שלי"));

        // The blocked filter hides the allowed name; the wait is for that line to disappear.
        StartApp.click(log, "נחסם");
        lines = await(log, "[button] news.example.org", false);
        assertTrue(lines.contains("[button] ads.example.com"));
        assertFalse(lines.contains("[button] news.example.org"));

        // A second click turns the filter off again, so only the typed text narrows the list
        // below.
        StartApp.click(log, "נחסם");
        StartApp.type(log, "חיפוש דומיין", "news");
        lines = await(log, "[button] ads.example.com", false);
        assertTrue(lines.contains("[button] news.example.org"));
        assertFalse(lines.contains("[button] ads.example.com"));

        Activity settings = StartApp.launch("settings", null);
        StartApp.click(settings, "למחוק את היומן עכשיו");
        // Deletion is queued like the inserts, so it is run here before counting.
        new DbRunnable(1).run();
        assertEquals(0, count("SELECT COUNT(*) FROM dns_log"));
    }

    @Test
    public void connectionsAllowedFilterLeavesOutBlockedRows() throws Exception {
        ShieldDatabase.database().execSQL("DELETE FROM conn_log");
        ShieldDatabase.enqueueLog(new ConnLogInsert(10123, 6, 443, "192.0.2.1", "blocked.example.com", true));
        ShieldDatabase.enqueueLog(new ConnLogInsert(10123, 6, 443, "192.0.2.2", "allowed.example.com", false));
        new DbRunnable(1).run();
        Activity log = StartApp.launch("log", null);
        // The connections tab has its own list; the wait is for the firewall-blocked label that
        // only a blocked row shows.
        StartApp.click(log, "חיבורים");
        assertTrue(await(log, "[button] נחסם בחומת האש", true).contains("[button] blocked.example.com"));
        StartApp.click(log, "הותר");
        List<String> lines = await(log, "[button] נחסם בחומת האש", false);
        assertTrue(lines.contains("[button] allowed.example.com"));
        assertFalse(lines.contains("[button] blocked.example.com"));
    }

    @Test
    public void retentionPrunesOlderRows() throws Exception {
        long day = 86_400_000L;
        // One row is 40 days old and one 3 days old. With 30-day retention, 40 > 30 removes the
        // first and 3 < 30 keeps the second, leaving a count of 1.
        for (long age : new long[] {40 * day, 3 * day}) {
            ShieldDatabase.database().execSQL("INSERT INTO dns_log(t,uid,name,qtype,action,reason,ms) VALUES(?,0,'old',1,0,'',0)",
                    new Object[] {System.currentTimeMillis() - age});
        }
        Activity settings = StartApp.launch("settings", null);
        StartApp.click(settings, "30 ימים");
        // Pruning is queued work too, so it runs here before the count.
        new DbRunnable(1).run();
        assertEquals(1, count("SELECT COUNT(*) FROM dns_log"));
    }

    @Test
    public void reliabilityListsChecksAndFixOpensSettings() throws Exception {
        Activity diag = StartApp.launch("diag", null);
        // Waits until the battery check's line shows, so the list is loaded before the other
        // checks are compared.
        List<String> lines = await(diag, "בלי הגבלת סוללה", true);
        assertTrue(lines.containsAll(List.of("ההגנה פועלת", "VPN תמידי", "DNS פרטי כבוי", "התראות")));
        List<TextView> texts = new ArrayList<>();
        collect(diag.getWindow().getDecorView(), texts);
        // Status colours: a passed check green, an unknown one amber, a failed critical one red.
        assertEquals(0xFF1B7F3B, icon(texts, "✓").getCurrentTextColor());
        assertEquals(0xFFF2B705, icon(texts, "?").getCurrentTextColor());
        assertEquals(0xFFB3261E, icon(texts, "✗").getCurrentTextColor());
        // The fix button is taken as the first fix text after the battery label in view-tree
        // order, so it belongs to that check and not to an earlier one.
        int battery = 0;
        while (!"בלי הגבלת סוללה".contentEquals(texts.get(battery).getText())) battery++;
        while (!"לתקן".contentEquals(texts.get(battery).getText())) battery++;
        View fix = texts.get(battery);
        while (!fix.isClickable()) fix = (View) fix.getParent();
        fix.performClick();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                shadowOf(diag).getNextStartedActivity().getAction());
    }

    /** The visible lines once line shows (or is gone): the screens load on the IO dispatcher. */
    static List<String> await(Activity activity, String line, boolean shown) throws InterruptedException {
        // Polls at most 30 times at 100 ms, about three seconds, and idles the looper each time so
        // results posted to the main thread show. After the limit it returns the lines anyway and
        // leaves failure to the caller's asserts.
        for (int i = 0; i < 30 && StartApp.visible(activity).contains(line) != shown; i++) {
            Thread.sleep(100);
            StartApp.idle();
        }
        return StartApp.visible(activity);
    }

    static TextView icon(List<TextView> texts, String text) {
        // Takes the first view whose text equals the given text exactly; get throws
        // NoSuchElementException when there is none.
        return texts.stream().filter(t -> text.contentEquals(t.getText())).findFirst().get();
    }

    static long count(String sql) {
        try (Cursor c = ShieldDatabase.database().rawQuery(sql, null)) {
            // A COUNT query returns one row, so the first column of that row is the count.
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /**
     * Walks depth-first in child order, so the list follows the layout order that the fix search
     * above relies on.
     */
    static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
