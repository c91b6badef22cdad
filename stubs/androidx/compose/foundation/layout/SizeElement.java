// Stand-in for foundation.layout's SizeElement (not Jetpack Compose): a fixed height or width in dp.
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;

public final class SizeElement implements compose.host.Ui.Element {
    public final float height;
    public final boolean width;

    SizeElement(float height) {
        this(height, false);
    }

    /**
     * Sets one fixed dimension only; Compose's SizeElement carries min and max width and height.
     */
    SizeElement(float size, boolean width) {
        this.height = size;
        this.width = width;
    }

    @Override
    public void apply(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (width) {
            lp.width = compose.host.Ui.dp(view, height);
        } else {
            lp.height = compose.host.Ui.dp(view, height);
        }
    }
}
