package m;

import android.view.ViewGroup;

/**
 * Stand-in for activity-compose's ComponentActivityKt holder (shrunk name): the layout params that
 * MainActivity gives its ComposeView.
 */
public final class b_2 {
    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private b_2() {}
}
