// Stand-in alias of material3 HorizontalDivider (N.u0.d).
package material;

public final class AlertDialogHost {
    private AlertDialogHost() {}

    public static void Divider(Object modifier, float thickness, long color, Object composer, int changed) {
        N.u0.d(modifier, thickness, color, composer, changed);
    }
}
