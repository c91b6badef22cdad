/*
 * Lacks the value equality of Compose's data class.
 */
package S0;

/** Stand-in for DensityImpl(density, fontScale). */
public final class c_2 implements b_2 {
    private final float density;
    private final float fontScale;

    public c_2(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float e() {
        return density;
    }

    @Override
    public float A() {
        return fontScale;
    }
}
