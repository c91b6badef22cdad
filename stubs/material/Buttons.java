// Stand-in alias of material3 Button (N.u0.b).
package material;

public final class Buttons {
    private Buttons() {}

    public static void button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object interaction, Object content, Object composer,
            int changed, int mask) {
        N.u0.b(onClick, modifier, enabled, shape, colors, elevation, border, padding, interaction, content, composer,
                changed, mask);
    }
}
