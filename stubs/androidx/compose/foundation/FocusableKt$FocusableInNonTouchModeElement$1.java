// Stand-in for foundation's focusable-in-non-touch-mode element (not Jetpack Compose).
package androidx.compose.foundation;

import android.view.View;

public final class FocusableKt$FocusableInNonTouchModeElement$1 implements compose.host.Ui.Element {
    @Override
    public void apply(View view) {
        view.setFocusable(View.FOCUSABLE_AUTO);
    }
}
