/*
 * Draws the protection card of DnsSettingsScreen with kind 0 into a plain Activity. It checks that
 * the light mode switch starts off, writes light_mode when toggled, and is drawn checked
 * afterwards. switchBeside pairs a label with its switch by climbing up from the label's view
 * until some parent contains a CompoundButton.
 */
package screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import common.SettingsStore;
import compose.host.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Settings protection card (DnsSettingsScreen kind 0) drawn as views: its switches store what they show. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionCardTest {
    private static CompoundButton switchBeside(View root, String label) {
        // Climbs one parent at a time from the label. At each level it returns the first
        // CompoundButton among that parent's children. It returns null when the label is missing
        // or no parent holds a switch, and a label with no switch of its own would get one from a
        // wider group.
        for (View v = Ui.find(root, label); v != null; v = (View) v.getParent()) {
            if (v.getParent() instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) v.getParent();
                for (int i = 0; i < row.getChildCount(); i++) {
                    if (row.getChildAt(i) instanceof CompoundButton) {
                        return (CompoundButton) row.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void lightModeSwitchIsStoredAndRedrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsStore store = SettingsStore.get(activity);
        // The second argument is null and kind 0 selects the protection card.
        View root = Ui.show(activity, new Y.a_2(0, new DnsSettingsScreen(store, null, 0), true));
        shadowOf(Looper.getMainLooper()).idle();
        String light = "מצב קל (DNS בלבד)";
        // Two other labels of the card must be drawn as well.
        assertNotNull(Ui.find(root, "רשת מקומית עוקפת את המנהרה"));
        assertNotNull(Ui.find(root, "לחסום עקיפה של הסינון"));
        CompoundButton lightSwitch = switchBeside(root, light);
        assertNotNull(lightSwitch);
        assertFalse(lightSwitch.isChecked());

        assertTrue(Ui.toggle(root, light));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(store.prefs.getBoolean("light_mode", false));
        // The switch is looked up again after the redraw instead of reusing the earlier reference.
        assertTrue(switchBeside(root, light).isChecked());
    }
}
