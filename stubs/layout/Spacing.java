package layout;

/** Stand-in: the app's name for Arrangement.spacedBy, B.g_2. */
public final class Spacing extends B.g_2 {
    public Spacing(float dp) {
        super(dp);
    }

    public Spacing(int dp) {
        super(dp);
    }
}
