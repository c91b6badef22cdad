// Stand-in for Compose's RoundedCornerShapeKt (not Jetpack Compose): corner sizes are Integer dp or G.c_2 percent.
package G;

public final class e_2 {
    /** CircleShape (50 percent corners). */
    public static final d_2 a = a(new c_2(50));

    private e_2() {}

    /** RoundedCornerShape(dp). */
    public static d_2 a(int dp) {
        return a(Integer.valueOf(dp));
    }

    private static d_2 a(Object corner) {
        return new d_2(corner, corner, corner, corner);
    }
}
