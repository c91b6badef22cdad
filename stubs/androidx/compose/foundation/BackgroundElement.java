// Stand-in for foundation's background element (not Jetpack Compose): a solid background colour.
package androidx.compose.foundation;

import android.view.View;

public final class BackgroundElement implements compose.host.Ui.Element {
    public final long color;
    public final Object shape;

    public BackgroundElement(long color, Object shape) {
        this.color = color;
        this.shape = shape;
    }

    @Override
    public void apply(View view) {
        Long argb = compose.ui.Slots.argb(color);
        if (argb != null) {
            // shape is ignored, so the colour fills the whole view rectangle.
            view.setBackgroundColor((int) (long) argb);
        }
    }
}
