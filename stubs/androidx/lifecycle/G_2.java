package androidx.lifecycle;

import android.view.View;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the R8-merged view-tree owner lookups: b = ViewTreeLifecycleOwner.get, d = its set,
 * c = ViewTreeViewModelStoreOwner.get (the owner tagged on a view or its parents).
 */
public final class G_2 {
    private G_2() {}

    private static final Map<View, Object> LIFECYCLE_OWNERS = new WeakHashMap<>();
    /** R.id.view_tree_view_model_store_owner, the tag the activity sets itself. */
    private static final int VIEW_MODEL_STORE_OWNER = 2131034198;

    public static Object b(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Object owner = LIFECYCLE_OWNERS.get(v);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }

    public static Object c(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Object owner = v.getTag(VIEW_MODEL_STORE_OWNER);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }

    public static void d(View view, Object owner) {
        LIFECYCLE_OWNERS.put(view, owner);
    }
}
