package androidx.lifecycle;

import android.view.View;

/**
 * Stand-in for an R8-merged static holder of androidx.lifecycle (shrunk name): the view-tree owner
 * lookups MainActivity uses, handing on to the real ViewTreeLifecycleOwner / ViewTreeViewModelStoreOwner.
 */
public final class G_2 {
    private G_2() {}

    public static LifecycleOwner b(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static ViewModelStoreOwner c(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    public static void d(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
