// Stand-in for Compose's PointerInputChange (not Jetpack Compose): d = pressed.
package r0;

public final class q_2 {
    public boolean d;
}
