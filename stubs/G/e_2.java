// Stand-in for Compose's RoundedCornerShapeKt (not Jetpack Compose): corner sizes are Float dp or G.c_2 percent.
package G;

public final class e_2 {
    /** CircleShape (50 percent corners). */
    public static final d_2 a = new d_2(new c_2(50), new c_2(50), new c_2(50), new c_2(50));

    private e_2() {}

    /** RoundedCornerShape(dp). */
    public static d_2 a(float dp) {
        return new d_2(dp, dp, dp, dp);
    }
}
