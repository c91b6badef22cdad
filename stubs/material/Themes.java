// Stand-in for material3 MaterialTheme (not Jetpack Compose): its content sees the given colour scheme as LocalColorScheme.
package material;

public final class Themes {
    private Themes() {}

    /** MaterialTheme(colorScheme, shapes, typography, content, composer, changed). */
    public static void theme(Object colorScheme, Object shapes, Object typography, Object content, Object composer,
            int changed) {
        // Shapes and typography are dropped here, whereas material3 also provides both to its
        // content.
        Q.d_2.provideLocals(new compose.host.Locals(null, N.F_2.a, colorScheme), content, (Q.p_2) composer, 0);
    }
}
