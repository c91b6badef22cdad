// Stand-in for foundation.layout's FillElement (not Jetpack Compose): the node's view matches its parent.
package androidx.compose.foundation.layout;

import android.view.View;
import android.view.ViewGroup;

public final class FillElement implements compose.host.Ui.Element {
    public final boolean height;

    /**
     * Only a width or a width-and-height fill, with no fraction; Compose's FillElement takes a
     * direction and a fraction.
     */
    FillElement(boolean height) {
        this.height = height;
    }

    @Override
    public void apply(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (height) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
