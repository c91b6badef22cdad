// Stand-in for androidx.activity's EdgeToEdge under its shrunk name: hands on to the real one.
package l;

public final class n_2 {
    private n_2() {}

    /** enable(activity) */
    public static void d(androidx.activity.ComponentActivity activity) {
        androidx.activity.EdgeToEdge.enable(activity);
    }
}
