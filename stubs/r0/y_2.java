// Stand-in for Compose's AwaitPointerEventScope (not Jetpack Compose); views deliver no pointer events to it.
package r0;

public abstract class y_2 {
    /** The node whose current event the scope reads. */
    public k_2 h;

    /** awaitPointerEvent(pass) */
    public abstract Object a(i_2 pass);
}
