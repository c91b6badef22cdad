// Stand-in for foundation's scroll semantics element (not Jetpack Compose): a marker beside ScrollingLayoutElement.
package androidx.compose.foundation;

public final class ScrollSemanticsElement implements compose.host.Ui.Element {
    public final x.m0_2 state;

    /**
     * Only the state is kept; Compose's element also uses reverseScrolling, flingBehavior and
     * isScrollable.
     */
    public ScrollSemanticsElement(x.m0_2 state, boolean reverseScrolling, Object flingBehavior, boolean isScrollable) {
        this.state = state;
    }
}
