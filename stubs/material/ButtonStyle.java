// Stand-in alias of material3 ButtonDefaults.buttonColors (N.j_2.a).
package material;

public final class ButtonStyle {
    private ButtonStyle() {}

    public static N.i_2 colors(long container, long content, Object composer, int mask) {
        return N.j_2.a(container, content, composer, mask);
    }
}
