/*
 * Checks that Home's "today" card, top domains and top apps are built from the uid counters and
 * the DNS log. The test clears counters and both tables, adds counters before and after one flush,
 * queues two log rows and drains them, then launches Home and reads its visible lines. Each group
 * is checked as the lines that follow its heading.
 */
package shield.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.jalvalix.shield.StartApp;
import android.app.Activity;
import app.db.DbRunnable;
import app.db.DnsLogInsert;
import app.db.ShieldDatabase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's "היום" card follows the uid counters (flushed and still in memory), its top list the DNS log, its top apps the blocks. */
@RunWith(RobolectricTestRunner.class)
public class HomeFiguresTest {

    @Test
    public void todayFollowsCountersAndLogRows() throws Exception {
        // Launching once first sets up the app and database before the tables are cleared.
        StartApp.launch(null, null);
        ShieldDatabase.counters.clear();
        ShieldDatabase.database().execSQL("DELETE FROM stats");
        ShieldDatabase.database().execSQL("DELETE FROM dns_log");
        // Counter kind 0 holds requests and kind 1 holds blocks: 40 requests and 10 blocks for uid
        // 10123.
        ShieldDatabase.addCounter(10123, 0, 40);
        ShieldDatabase.addCounter(10123, 1, 10);
        new DbRunnable(2).run(); // the 30 s flush into stats
        ShieldDatabase.addCounter(10123, 0, 2); // not flushed yet
        ShieldDatabase.addCounter(10123, 2, 3); // connections, one of them blocked
        ShieldDatabase.addCounter(10123, 3, 1);
        ShieldDatabase.enqueueLog(new DnsLogInsert(10123, "ads.example.com", 1, 1, "user", 3));
        ShieldDatabase.enqueueLog(new DnsLogInsert(10123, "ads.example.com", 1, 1, "user", 3));
        new DbRunnable(1).run(); // the log drain
        Activity home = StartApp.launch(null, null);
        List<String> lines = await(home, "הכי נחסמו היום");
        // Totals: 40 flushed plus 2 still in memory gives 42 requests, and 10 blocked. 10/42 is
        // about 23.8%, shown as 23%, so the percentage is cut down rather than rounded.
        int today = lines.indexOf("היום");
        assertEquals(List.of("42", "בקשות", "10", "נחסמו", "23%", "אחוז חסימה"), lines.subList(today + 1, today + 7));
        int top = lines.indexOf("הכי נחסמו היום");
        // Two identical log rows for the same domain count as 2.
        assertEquals(List.of("ads.example.com", "2"), lines.subList(top + 1, top + 3));
        assertTrue(lines.contains("אדום: נחסם · אפור: כל הבקשות · סה״כ השבוע 10 חסימות"));
        // The top apps rank by blocks (10 DNS + 1 connection) and show that count.
        int apps = lines.indexOf("אפליקציות עם הכי הרבה חסימות");
        // 10 blocked DNS requests plus 1 blocked connection gives 11.
        assertEquals(List.of("[button] uid 10123", "[button] 11"), lines.subList(apps + 1, apps + 3));
    }

    /** The visible lines once text shows (the screens load on the IO dispatcher). */
    static List<String> await(Activity activity, String text) throws InterruptedException {
        // Polls up to 50 × 100 ms, about 5 s. It returns the lines even when the text never
        // appeared, so the caller's indexOf gives -1 in that case.
        for (int i = 0; i < 50 && !StartApp.visible(activity).contains(text); i++) {
            Thread.sleep(100);
            StartApp.idle();
        }
        return StartApp.visible(activity);
    }
}
