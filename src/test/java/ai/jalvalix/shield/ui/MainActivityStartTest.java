/*
 * Launches the app through StartApp, optionally with a screen extra and a package, and checks each
 * screen by the text lines StartApp.visible reads from it. Every test starts a fresh activity.
 * Clicks and back presses act on that activity, and StartApp.idle runs pending work before the
 * lines are read again.
 */
package ai.jalvalix.shield.ui;

import static org.junit.Assert.assertTrue;

import ai.jalvalix.shield.StartApp;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher intent on Home; the tabs, the screen extra and back open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /**
     * Passes when any visible line contains the text, not only an exact match, so a label inside a
     * longer line counts; the failure message lists every line seen.
     */
    private static void shows(Activity activity, String text) {
        List<String> lines = StartApp.visible(activity);
        assertTrue(text + " not in " + lines, lines.stream().anyMatch(line -> line.contains(text)));
    }

    @Test
    public void homeShowsProtectionOffWithEnableButton() throws Exception {
        Activity activity = StartApp.launch(null, null);
        shows(activity, "ההגנה כבויה");
        shows(activity, "[button] להפעיל");
    }

    @Test
    public void eachTabOpensItsScreen() throws Exception {
        Activity activity = StartApp.launch(null, null);
        // A tab's icon, then a text that only its screen shows.
        String[][] tabs = {{"☰", "בקשות DNS"}, {"▦", "חיפוש אפליקציה"}, {"◎", "להציג גם אפליקציות מערכת"},
                {"⚙", "תשובה לדומיין חסום"}, {"⌂", "ההגנה כבויה"}};
        // Order matters: each click starts from the previous tab's screen, and the last pair
        // returns to Home, so every tab is both entered and left.
        for (String[] tab : tabs) {
            StartApp.click(activity, tab[0]);
            // The clicked tab must show as a selected button, which proves the selection moved and
            // not only the content.
            shows(activity, "[button selected] " + tab[0]);
            shows(activity, tab[1]);
        }
    }

    @Test
    public void screenExtraOpensSettings() throws Exception {
        shows(StartApp.launch("settings", null), "תשובה לדומיין חסום");
    }

    @Test
    public void backFromAnAppGoesToTheAppList() throws Exception {
        // The second argument names the app whose detail screen opens; here it is the app's own
        // package, which is always installed.
        Activity activity = StartApp.launch("app", "ai.jalvalix.shield");
        shows(activity, "חסימה ב-Wi-Fi");
        ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        // Back navigation is queued on the looper, so it must run before the list is read.
        StartApp.idle();
        shows(activity, "חיפוש אפליקציה");
    }
}
