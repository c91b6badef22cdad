// Stand-in for Compose's PointerEventPass (not Jetpack Compose).
package r0;

public enum i_2 {
    Initial,
    Main,
    Final
}
