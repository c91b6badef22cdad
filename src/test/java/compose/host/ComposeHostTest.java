/*
 * Checks that a composable body made of Ui.node calls is shown as real Android views and that
 * state changes redraw them in place. screen() returns the body lambda. The test puts it in a
 * ComposeView, then clicks, types and toggles. After each step it runs the main looper and looks
 * the result up by text. The views are located by child position, so the order of nodes in the
 * body is part of what the test relies on.
 */
package compose.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeHostTest {
    /** A column with a remembered counter, its text, a button and a text field, written as the app's code is. */
    private static Object screen() {
        // Two values are taken in order, first the counter and then the text, and each is cast to
        // Q.c0_2. The counter starts at 0 and the text at "", which the checks "count 0" and
        // "typed ab" depend on.
        Function2<Object, Object, Object> body = (c, changed) -> {
            Q.p_2 composer = (Q.p_2) c;
            composer.Q(1);
            Object slot = composer.G();
            if (slot == Q.l_2.a) {
                slot = Q.d_2.H(0, Q.W_2.i);
                composer.a0(slot);
            }
            Q.c0_2 count = (Q.c0_2) slot;
            Object field = composer.G();
            if (field == Q.l_2.a) {
                field = Q.d_2.H("", Q.W_2.i);
                composer.a0(field);
            }
            Q.c0_2 text = (Q.c0_2) field;
            composer.p(false);
            composer.U();
            if (composer.O) {
                composer.l(x0.i_2.b);
            } else {
                composer.d0();
            }
            Q.d_2.O(x0.i_2.e, composer, B.s_2.a(new B.g_2(8), composer, 0));
            Q.d_2.O(x0.i_2.c, composer, c0.l_2.a);
            // Child order in the column is: count text, button, text field, "typed" text, row. The
            // test gets the field as child 2 and the switch as child 1 of the row, so adding a
            // node earlier shifts those lookups.
            Ui.node(composer, "text", new Object[] {"text", "count " + count.getValue()}, null);
            Function0<Object> inc = () -> {
                // Each click adds one to the counter: 0 becomes 1, then 2 after the second click.
                count.setValue((Integer) count.getValue() + 1);
                return null;
            };
            Ui.node(composer, "button", new Object[] {"onClick", inc},
                    () -> Ui.node(composer, "text", new Object[] {"text", "add"}, null));
            Function1<Object, Object> edit = s -> {
                text.setValue(s);
                return null;
            };
            Ui.node(composer, "textfield", new Object[] {"text", text.getValue(), "onValueChange", edit}, null);
            Ui.node(composer, "text", new Object[] {"text", "typed " + text.getValue()}, null);
            Function1<Object, Object> flip = on -> {
                // The switch's Boolean is stored as the string "true" or "false" in the same text
                // state. Turning the switch on therefore shows "typed true", and the checked value
                // is derived back from that text.
                text.setValue(on + "");
                return null;
            };
            Ui.node(composer, "row", null, () -> {
                Ui.node(composer, "text", new Object[] {"text", "light"}, null);
                Ui.node(composer, "switch", new Object[] {"checked", "true".equals(text.getValue()), "onCheckedChange", flip}, null);
            });
            composer.p(true);
            return null;
        };
        return body;
    }

    @Test
    public void clickEditAndToggleRecomposeAndViewsFollow() {
        // A plain Activity is used, so the screen comes only from the ComposeView set as its
        // content.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent(new Y.a_2(0, screen(), true));
        assertNotNull(Ui.find(view, "count 0"));
        assertTrue(Ui.click(view, "add"));
        // Runs the pending main-looper work so the new count is drawn before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Ui.find(view, "count 1"));
        assertTrue(Ui.click(view, "add"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = (TextView) Ui.find(view, "count 2");
        assertNotNull(count);

        // The field is found through the count text's parent as its third child, following the
        // node order of the body.
        EditText field = (EditText) ((android.view.ViewGroup) count.getParent()).getChildAt(2);
        field.requestFocus();
        field.setText("ab");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Ui.find(view, "typed ab"));
        // the same field view stays, with its text and focus
        assertSame(field, ((android.view.ViewGroup) count.getParent()).getChildAt(2));
        assertEquals("ab", field.getText().toString());
        assertTrue(field.hasFocus());

        assertTrue(Ui.toggle(view, "light"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Ui.find(view, "typed true"));
        android.view.ViewGroup row = (android.view.ViewGroup) Ui.find(view, "light").getParent();
        // The switch is the row's second child, after its "light" label.
        assertTrue(((android.widget.Switch) row.getChildAt(1)).isChecked());
    }
}
