// Stand-in (not Jetpack Compose): helpers the material/foundation stand-ins share to run slots and read values.
package compose.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

public final class Slots {
    private Slots() {}

    /** Runs a composable slot: (composer, changed) when scope is null, else (scope, composer, changed). */
    @SuppressWarnings("unchecked")
    public static void run(Object slot, Object scope, Object composer) {
        if (slot == null) {
            return;
        }
        if (scope == null) {
            ((Function2<Object, Object, Object>) slot).invoke(composer, 0);
        } else {
            ((Function3<Object, Object, Object, Object>) slot).invoke(scope, composer, 0);
        }
    }

    /** The same as a Runnable, for compose.host.Ui.node's content. */
    public static Runnable of(Object slot, Object scope, Object composer) {
        return slot == null ? null : () -> run(slot, scope, composer);
    }

    /** Compose's packed sRGB colour (argb in the high 32 bits) as an ARGB long; null for Unspecified (16). */
    public static Long argb(long color) {
        return color == 16L || (color & 0x3FL) != 0 ? null : color >>> 32;
    }

    /** Alternating key, value pairs with the null values left out. */
    public static Object[] props(Object... kv) {
        ArrayList<Object> out = new ArrayList<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                out.add(kv[i]);
                out.add(kv[i + 1]);
            }
        }
        return out.toArray();
    }

    /** A TextUnit (sp) long as a float size, or null when unspecified. */
    public static Float sp(long unit) {
        return unit == 0L ? null : Float.intBitsToFloat((int) unit);
    }
}
