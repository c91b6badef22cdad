// Stand-in for Compose's SemanticsNode (not Jetpack Compose): c = its layout node, g = its id.
package E0;

public final class o_2 {
    public x0.D_2 c;
    public int g;
}
