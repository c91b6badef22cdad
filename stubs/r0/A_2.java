// Stand-in for Compose's PointerInputScope (not Jetpack Compose).
package r0;

public interface A_2 {
    /** awaitPointerEventScope(block) */
    Object x0(Object block);
}
