// Stand-in for Compose's PointerEvent (not Jetpack Compose): a = the changes.
package r0;

public final class h_2 {
    public java.util.List<?> a = java.util.Collections.emptyList();
}
