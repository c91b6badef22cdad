// Stand-in for foundation.layout's SizeElement (not Jetpack Compose): a fixed height in dp.
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;

public final class SizeElement implements compose.host.Ui.Element {
    public final float height;

    SizeElement(float height) {
        this.height = height;
    }

    @Override
    public void apply(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = compose.host.Ui.dp(view, height);
    }
}
