// Stand-in colour token the app's log rows use for muted text: the app's secondary text colour (#5F6B7A).
package graphics;

public final class ColorTokens {
    public static final long Muted = j0.G_2.c(0xFF5F6B7AL);

    private ColorTokens() {}
}
