// Stand-in for the shrunk name g0.d_2, an R8-merged static holder. Here its Kotlin member only (o = kotlin.comparisons
// compareValues); the Compose/androidx members (a = BackHandler, f = Offset, s = view-tree lookup) are below.
package g0;

public class d_2 {
    /** compareValues */
    public static int o(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** BackHandler(enabled, onBack, composer, changed): while enabled, the activity's back press runs onBack. */
    public static void a(boolean enabled, kotlin.jvm.functions.Function0<?> onBack, Object composerArg, int changed) {
        Q.p_2 composer = (Q.p_2) composerArg;
        composer.Q(-361453782);
        Object remembered = composer.G();
        if (remembered == Q.l_2.a) {
            Object context = composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
            while (!(context instanceof androidx.activity.OnBackPressedDispatcherOwner)
                    && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            remembered = new m.a_2(enabled, onBack);
            // When no context in the wrapper chain owns a dispatcher, the callback is simply not
            // registered, whereas Compose's BackHandler throws.
            if (context instanceof androidx.activity.OnBackPressedDispatcherOwner) {
                ((androidx.activity.OnBackPressedDispatcherOwner) context).getOnBackPressedDispatcher()
                        .addCallback((m.a_2) remembered);
            }
            composer.a0(remembered);
        }
        m.a_2 callback = (m.a_2) remembered;
        callback.onBack = onBack;
        callback.setEnabled(enabled);
        composer.p(false);
    }

    /** Offset(x, y): x in the high 32 bits, y in the low. */
    public static long f(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** ViewTreeSavedStateRegistryOwner.get(view) */
    public static Object s(android.view.View view) {
        return androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(view);
    }
}
