// Stand-in for material3 ColorSchemeKt (not Jetpack Compose): LocalColorScheme and colour-token lookups.
package N;

public final class F_2 {
    static final int ON_SECONDARY_CONTAINER = 15;
    static final int ON_SURFACE = 18;
    static final int ON_SURFACE_VARIANT = 19;
    static final int SECONDARY_CONTAINER = 32;
    static final int SURFACE = 35;
    static final int SURFACE_HIGHEST = 39;

    /** The scheme used when no MaterialTheme provides one. */
    static final D_2 DEFAULT = new D_2(j0.G_2.c(0xFF6750A4L), j0.G_2.c(0xFFFFFBFEL), j0.G_2.c(0xFF1C1B1FL));

    /** LocalColorScheme. */
    public static final Q.S0_2 a = new Q.S0_2((kotlin.jvm.functions.Function0<Object>) () -> DEFAULT);

    private F_2() {}

    /** fromToken(scheme, token). */
    public static long c(D_2 scheme, int token) {
        return scheme.colors[token];
    }

    /** contentColorFor(scheme, background). */
    public static long a(D_2 scheme, long background) {
        // Every background other than primary gives onSurface here; material3 maps each scheme
        // colour to its own content colour and gives Color.Unspecified otherwise.
        return background == scheme.primary ? scheme.onPrimary : scheme.onSurface;
    }

    /** contentColorFor(background) with the scheme the composition provides. */
    public static long b(long background, Object composer) {
        return a((D_2) ((Q.p_2) composer).k(a), background);
    }
}
