package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;

/** Stand-in for AndroidCompositionLocals_androidKt (not Jetpack Compose): LocalContext, LocalView, LocalLifecycleOwner. */
public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {}

    /** LocalContext. */
    public static final Q.S0_2 b = new Q.S0_2(null);
    /** LocalView. */
    public static final Q.S0_2 f = new Q.S0_2(null);
    /**
     * No default factory is given; Compose's LocalLifecycleOwner, LocalContext and LocalView throw
     * when read without a provider.
     */
    private static final Q.S0_2 lifecycleOwner = new Q.S0_2(null);

    public static Q.S0_2 getLocalLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The locals a host view provides to its composition (the lifecycle owner comes from the host). */
    static compose.host.Locals provided(Context context, View view) {
        compose.host.Locals l = new compose.host.Locals(null, b, context);
        return new compose.host.Locals(l, f, view);
    }
}
