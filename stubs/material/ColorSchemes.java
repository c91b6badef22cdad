// Stand-in for material3 lightColorScheme (not Jetpack Compose).
package material;

public final class ColorSchemes {
    private ColorSchemes() {}

    /** lightColorScheme(primary, surface, onSurface, default mask). */
    public static N.D_2 colorScheme(long primary, long surface, long onSurface, int mask) {
        return new N.D_2(primary, surface, onSurface);
    }
}
