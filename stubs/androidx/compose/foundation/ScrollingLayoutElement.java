// Stand-in for foundation's scrolling layout element (not Jetpack Compose): the host shows the node in a ScrollView.
package androidx.compose.foundation;

public final class ScrollingLayoutElement implements compose.host.Ui.Scroll {
    public final x.m0_2 state;
    /**
     * Always vertical here; Compose's element takes isVertical as a constructor argument.
     */
    public final boolean isVertical = true;

    public ScrollingLayoutElement(x.m0_2 state, boolean reverseScrolling) {
        this.state = state;
    }
}
