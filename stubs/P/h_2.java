// Stand-in for material3 NavigationBar tokens (not Jetpack Compose).
package P;

public final class h_2 {
    /** container height (dp) */
    public static final float a = 80f;
    /** inactive icon colour token (onSurfaceVariant) */
    public static final int e = 19;
    /** inactive label colour token (onSurfaceVariant) */
    public static final int f = 19;

    private h_2() {}
}
