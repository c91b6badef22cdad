package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Compose's ComposeView (not Jetpack Compose): hosts a composition drawn as plain Android views. */
public class ComposeView extends FrameLayout {
    public final compose.host.Host host;

    public ComposeView(Context context) {
        super(context);
        host = new compose.host.Host(this, AndroidCompositionLocals_androidKt.provided(context, this));
    }

    public void setContent(Y.a_2 content) {
        host.setContent(content);
    }

    public void setParentCompositionContext(Object parent) {
    }

    /** Leaving the window ends the composition: effects are disposed and coroutines cancelled. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        host.dispose();
    }
}
