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

    /**
     * Does nothing here; Compose's ComposeView composes under the given parent context.
     */
    public void setParentCompositionContext(Object parent) {
    }

    /** The app's content fills the screen (fillMaxSize): the view takes all the room it is offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(exact(widthMeasureSpec), exact(heightMeasureSpec));
    }

    private static int exact(int spec) {
        // An AT_MOST spec becomes EXACTLY at the same size; Compose's ComposeView sizes itself to
        // its content.
        return MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY) : spec;
    }

    /** Leaving the window ends the composition: effects are disposed and coroutines cancelled. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        host.dispose();
    }
}
