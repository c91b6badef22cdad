// Stand-in for material3 FilterChipDefaults (not Jetpack Compose).
package N;

public final class Q_2 {
    /** Height (dp). */
    public static final float a = 32f;

    private Q_2() {}

    /** The scheme's default filter-chip colours. */
    public static C0_2 a(D_2 scheme) {
        long on = scheme.onSurface;
        long dis = j0.r_2.b(0.38f, on);
        long sel = F_2.c(scheme, F_2.SECONDARY_CONTAINER);
        long onSel = F_2.c(scheme, F_2.ON_SECONDARY_CONTAINER);
        return new C0_2(j0.r_2.g, on, scheme.primary, on, j0.r_2.g, dis, dis, dis, sel, j0.r_2.b(0.12f, on), onSel, onSel,
                onSel);
    }
}
