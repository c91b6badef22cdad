// Stand-in for material3 ColorScheme (not Jetpack Compose): colours by colour-token number, plus the cached defaults.
package N;

public final class D_2 {
    public final long[] colors = new long[64];
    public final long primary;
    public final long onPrimary;
    public final long surface;
    public final long onSurface;
    /** Cached default CardColors. */
    public s_2 N;
    /** Cached default NavigationBarItemColors. */
    public W_2 P;

    public D_2(long primary, long surface, long onSurface) {
        this.primary = primary;
        this.onPrimary = j0.r_2.c;
        this.surface = surface;
        this.onSurface = onSurface;
        // Unset tokens read as onSurface here, whereas material3's ColorScheme keeps a separate
        // colour per token.
        java.util.Arrays.fill(colors, onSurface);
        colors[F_2.SURFACE] = surface;
        colors[F_2.SURFACE_HIGHEST] = j0.G_2.j(j0.r_2.b(0.08f, onSurface), surface);
        colors[F_2.SECONDARY_CONTAINER] = j0.r_2.b(0.24f, primary);
        colors[F_2.ON_SECONDARY_CONTAINER] = primary;
        colors[F_2.ON_SURFACE_VARIANT] = j0.r_2.b(0.7f, onSurface);
    }
}
