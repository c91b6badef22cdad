/*
 * Fills today's counters, points the status export at a stored Downloads entry, and parses what
 * StatusReporter writes there. The static settings and database singletons are reset first so both
 * start fresh on this application.
 */
package app.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import app.db.ShieldDatabase;
import common.SettingsStore;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The status file and the reliability checks in it. */
@RunWith(RobolectricTestRunner.class)
public class ReportStatusTest {
    @Test
    public void statusFileCarriesTodaysFiguresAndTheChecks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore.instance = null;
        ShieldDatabase.helper = null;
        ShieldDatabase.init(app);
        // Counters are static, so figures from earlier tests are cleared before adding.
        ShieldDatabase.counters.clear();
        ShieldDatabase.addCounter(10123, 0, 12);
        ShieldDatabase.addCounter(10123, 1, 4);
        ShieldDatabase.addCounter(10200, 0, 3);
        // The first three counts are flushed; the last is added afterwards, so the file must
        // include figures still held in memory.
        ShieldDatabase.INSTANCE.flushCounters();
        ShieldDatabase.addCounter(10200, 2, 6);

        // The Downloads entry an earlier export made.
        Uri entry = Uri.parse("content://media/external/downloads/7");
        // The export writes to the entry saved under status_uri in the keeper preferences; the
        // stream registered next captures its bytes.
        app.getSharedPreferences("keeper", 0).edit().putString("status_uri", entry.toString()).commit();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(entry, file);

        StatusReporter.INSTANCE.exportStatus(app);

        JSONObject status = new JSONObject(file.toString("UTF-8"));
        // 15 is 12 + 3 from the two uids under the first kind. The 4 of the second kind counts
        // only as blocked, and the 6 added after the flush counts as connections.
        assertEquals(15, status.getLong("today_dns"));
        assertEquals(4, status.getLong("today_dns_blocked"));
        assertEquals(6, status.getLong("today_conn"));
        JSONArray checks = status.getJSONArray("checks");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < checks.length(); i++) ids.add(checks.getJSONObject(i).getString("id"));
        assertTrue(ids.toString(), ids.contains("vpn"));
        // No VPN runs in this test, so the vpn check must report BAD.
        assertEquals("BAD", checks.getJSONObject(ids.indexOf("vpn")).getString("state"));
    }
}
