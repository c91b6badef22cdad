// Stand-in for foundation.layout's SizeElement (not Jetpack Compose): a fixed width or height in dp.
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;

public final class SizeElement implements compose.host.Ui.Element {
    public final float size;
    public final boolean width;

    SizeElement(float size, boolean width) {
        this.size = size;
        this.width = width;
    }

    @Override
    public void apply(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (width) {
            lp.width = compose.host.Ui.dp(view, size);
        } else {
            lp.height = compose.host.Ui.dp(view, size);
        }
    }
}
