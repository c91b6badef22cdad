// Stand-in for androidx.savedstate's view-tree lookup lambdas: f = a view's parent view, g = its registry owner tag.
package n1;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class g_2 {
    public static final Function1<Object, Object> f = v -> ((View) v).getParent() instanceof View ? ((View) v).getParent() : null;
    public static final Function1<Object, Object> g = v -> {
        Object owner = ((View) v).getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
        return owner instanceof f_2 ? owner : null;
    };

    private g_2() {}
}
