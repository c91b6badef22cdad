package B;

/** Stand-in for Arrangement.spacedBy(dp). */
public class g_2 implements b_2 {
    public final float dp;

    public g_2(float dp) {
        this.dp = dp;
    }

    public g_2(int dp) {
        this((float) dp);
    }

    @Override
    public float spacing() {
        return dp;
    }
}
