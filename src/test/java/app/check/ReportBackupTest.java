/*
 * Round-trips settings through ShieldHelpers.exportSettings and importSettings, passing them as
 * JSON text the way a file would. Changed settings must come back to their exported values. The
 * heartbeat key is left out of the export and so keeps its current value after import.
 */
package app.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import common.SettingsStore;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings saved to a file and restored from it. */
@RunWith(RobolectricTestRunner.class)
public class ReportBackupTest {
    @Test
    public void importOfAnExportRestoresChangedSettingsButNotDeviceState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the SettingsStore singleton so get builds it on this test's application.
        SettingsStore.instance = null;
        SharedPreferences prefs = SettingsStore.get(app).prefs;
        // commit writes synchronously, so the export sees these values.
        prefs.edit().putInt("retention_days", 7).putBoolean("log_dns", true).putString("user_block", "ads.example")
                .putLong("heartbeat", 5L).commit();
        // Through text, as the file holds it.
        String file = ShieldHelpers.exportSettings(app).toString(2);
        assertFalse(new JSONObject(file).has("heartbeat"));

        // Changes every exported value and removes user_block, so each assert below shows that the
        // import put it back.
        prefs.edit().putInt("retention_days", 30).putBoolean("log_dns", false).remove("user_block").putLong("heartbeat", 9L).commit();
        ShieldHelpers.importSettings(app, new JSONObject(file));

        assertEquals(7, prefs.getInt("retention_days", 0));
        assertTrue(prefs.getBoolean("log_dns", false));
        assertEquals("ads.example", prefs.getString("user_block", ""));
        // 9, not 5: import leaves a key that is absent from the file as it is.
        assertEquals(9L, prefs.getLong("heartbeat", 0L));
    }
}
