// Stand-in for foundation.layout's PaddingElement (not Jetpack Compose): padding in dp on the node's view.
package androidx.compose.foundation.layout;

import android.view.View;

public final class PaddingElement implements compose.host.Ui.Element {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * There is no rtlAware flag here, so start and end always follow layout direction.
     */
    PaddingElement(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public void apply(View view) {
        view.setPaddingRelative(view.getPaddingStart() + compose.host.Ui.dp(view, start), view.getPaddingTop() + compose.host.Ui.dp(view, top),
                view.getPaddingEnd() + compose.host.Ui.dp(view, end), view.getPaddingBottom() + compose.host.Ui.dp(view, bottom));
    }
}
