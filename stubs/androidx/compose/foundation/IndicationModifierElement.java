// Stand-in for foundation's indication element (not Jetpack Compose): press feedback is the view's own.
package androidx.compose.foundation;

public final class IndicationModifierElement implements compose.host.Ui.Element {
    /**
     * Both arguments are dropped, unlike Compose, whose element draws the indication for the
     * interaction source.
     */
    public IndicationModifierElement(Object interactionSource, Object indication) {}
}
