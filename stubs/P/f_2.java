// Stand-in for material3 card/chip tokens (not Jetpack Compose).
package P;

public final class f_2 {
    /** elevation (dp) */
    public static final float a = 0f;
    /** disabled container colour token (onSurface) */
    public static final int b = 18;
    /** disabled container opacity */
    public static final float d = 0.38f;

    private f_2() {}
}
