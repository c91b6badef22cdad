// Stand-in for material3 MaterialTheme (not Jetpack Compose): runs its content with the given colour scheme.
package material;

import compose.ui.Slots;

public final class Themes {
    private Themes() {}

    /** MaterialTheme(colorScheme, shapes, typography, content, composer, changed). */
    public static void theme(Object colorScheme, Object shapes, Object typography, Object content, Object composer,
            int changed) {
        Slots.run(content, null, composer);
    }
}
