// Stand-in for androidx.activity's view-tree lookup lambdas: f = a view's parent view, g = its back-dispatcher owner tag.
package l;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class A_2 {
    public static final Function1<Object, Object> f = v -> ((View) v).getParent() instanceof View ? ((View) v).getParent() : null;
    public static final Function1<Object, Object> g = v -> {
        Object owner = ((View) v).getTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner);
        return owner instanceof z_2 ? owner : null;
    };

    private A_2() {}
}
