// Stand-in for foundation's focusable element (not Jetpack Compose): the node's view takes focus.
package androidx.compose.foundation;

import android.view.View;

public final class FocusableElement implements compose.host.Ui.Element {
    public FocusableElement(Object interactionSource) {}

    @Override
    public void apply(View view) {
        view.setFocusable(true);
    }
}
