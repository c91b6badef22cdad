// Stand-in for Compose's RoundRect (not Jetpack Compose): the four packed corner radii.
package i0;

public final class e_2 {
    public long e;
    public long f;
    public long g_3;
    public long h;
}
