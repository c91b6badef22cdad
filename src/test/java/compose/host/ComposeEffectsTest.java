package compose.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.compose.ui.platform.ComposeView;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeEffectsTest {
    @Test
    public void launchedEffectSetsStateAndDisposableEffectLeavesWithItsGroup() {
        List<String> log = new ArrayList<>();
        Q.c0_2[] shown = new Q.c0_2[1];
        Function2<Object, Object, Object> body = (c, changed) -> {
            Q.p_2 composer = (Q.p_2) c;
            Object slot = composer.G();
            if (slot == Q.l_2.a) {
                slot = Q.d_2.H("loading", Q.W_2.i);
                composer.a0(slot);
            }
            Q.c0_2 text = (Q.c0_2) slot;
            shown[0] = text;
            D1.e_2 load = (scope, continuation) -> {
                text.setValue("loaded");
                return r1.m_2.a;
            };
            if (composer.G() == Q.l_2.a) {
                composer.a0(new Q.T_2(composer.b.h(), load));
            }
            if (!"gone".equals(text.getValue())) {
                composer.Q(7);
                D1.c_2 effect = scope -> {
                    log.add("start");
                    return (D1.a_2) () -> log.add("dispose");
                };
                Q.d_2.d("k", null, effect, composer);
                composer.p(false);
            }
            Ui.node(composer, "text", new Object[] {"text", text.getValue()}, null);
            return null;
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = Ui.show(activity, new Y.a_2(0, body, true));
        assertNotNull(Ui.find(view, "loading"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Ui.find(view, "loaded"));
        assertEquals(List.of("start"), log);
        shown[0].setValue("gone");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Ui.find(view, "gone"));
        assertEquals(List.of("start", "dispose"), log);
    }
}
